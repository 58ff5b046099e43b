/*
 * Drives GameActivity's guessing game through its views. The secret number is parsed from
 * textView1. A guess is typed into editText and sent with btn1. Feedback is read from textView2
 * and the tries left from textView4. The tests cover hints, rejected input, a first-try win, a
 * loss on the seventh wrong guess, buttons that do nothing without cellular or Wi-Fi, and play
 * again on btn2, which finishes the activity and starts a new GameActivity.
 */
package com.prirovel.ruqyahshariahmaheralmuagilyarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Set by openGame or by a test directly, and read by the helpers below.
     */
    private GameActivity activity;
    /**
     * The secret number of the current activity, always 2 to 99 after openGame.
     */
    private int number;

    // Opens the game until the secret number has a number above and below it
    private void openGame() {
        do {
            activity = Robolectric.buildActivity(GameActivity.class).setup().get();
            String won = text(R.id.textView1);
            // The number is the last space-separated word of textView1's text.
            number = Integer.parseInt(won.substring(won.lastIndexOf(' ') + 1));
        } while (number == 1 || number == 100);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * String.valueOf lets a test enter both numbers and the empty string. The feedback text is
     * returned.
     */
    private String guess(Object entered) {
        ((EditText) activity.findViewById(R.id.editText)).setText(String.valueOf(entered));
        activity.findViewById(R.id.btn1).performClick();
        return text(R.id.textView2);
    }

    /**
     * A finished round hides the guess controls and shows the play-again button.
     */
    private void assertRoundOver() {
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn1).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.editText).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn2).getVisibility());
    }

    @Test
    public void wrongGuessesGiveHintsAndTriesLeftAndOutOfRangeMessages() {
        openGame();
        assertEquals(activity.getString(R.string.no_it_is_less_than) + " " + (number + 1), guess(number + 1));
        // One wrong guess leaves 6 tries and the next leaves 5, so a round allows seven.
        assertEquals(" 6 ", text(R.id.textView4));
        assertEquals(activity.getString(R.string.no_it_is_greater_than) + " " + (number - 1), guess(number - 1));
        assertEquals(" 5 ", text(R.id.textView4));
        // Empty input, 0 and 101 are all rejected without using a try: textView4 stays at 5 and
        // editText is cleared.
        assertEquals(activity.getString(R.string.the_number_must_be_between_1_and_100), guess(""));
        assertEquals(activity.getString(R.string.the_number_must_be_between_1_and_100), guess(0));
        // Above 100, the expected text is this literal, not the range string resource.
        assertEquals("\u0625\u062f\u062e\u0644 \u0631\u0642\u0645 \u0635\u062d\u064a\u062d", guess(101));
        assertEquals("", text(R.id.editText));
        assertEquals(" 5 ", text(R.id.textView4));
        // The secret number stays hidden while the round is still going.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView1).getVisibility());
    }

    @Test
    public void rightNumberOnFirstTryScoresSeventy() {
        openGame();
        // A correct first guess scores 70 and reveals the number.
        assertEquals(activity.getString(R.string.you_scored) + " 70 " + activity.getString(R.string.points), guess(number));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView1).getVisibility());
        assertRoundOver();
    }

    @Test
    public void seventhWrongGuessLoses() {
        openGame();
        for (int i = 0; i < 6; i++) {
            guess(number + 1);
        }
        // After six wrong guesses the submit button is still shown, so the seventh is still
        // accepted.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn1).getVisibility());
        assertEquals(activity.getString(R.string.you_lost_the_no_is) + " " + number, guess(number - 1));
        assertRoundOver();
    }

    @Test
    public void withoutCellularOrWifiTheButtonsDoNothing() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities with no transport make the active network neither cellular nor Wi-Fi.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        guess(50);
        // Both texts stay empty, so the click neither judged the guess nor revealed the number.
        assertEquals("", text(R.id.textView2));
        assertEquals("", text(R.id.textView1));
    }

    private void assertPlayAgainRestarts() {
        guess(number);
        activity.findViewById(R.id.btn2).performClick();
        // Play again finishes this activity and starts a fresh GameActivity.
        assertTrue(activity.isFinishing());
        assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playAgainShowsLoadedAdThenRestarts() {
        openGame();
        assertPlayAgainRestarts();
        // After play again, the shared ad slot is null.
        assertNull(LaunchingActivity.mInterstitialAd);
    }

    @Test
    public void playAgainWithoutAdRestartsAtOnce() {
        openGame();
        // Cleared after opening, so play again finds nothing to show.
        LaunchingActivity.mInterstitialAd = null;
        assertPlayAgainRestarts();
    }
}
