/*
 * Drives MainActivity under Robolectric through its lesson list, lesson screen, speech controls,
 * lifecycle and ad callbacks, checking what the user would see. Each test gets a freshly set-up
 * activity from start, which caches the list, the lesson panel and the three string arrays the
 * screens are filled from. The helpers open a row by simulating an item click and read the
 * lesson's text, so tests compare it directly with the resource arrays. Speech is checked through
 * Robolectric's TextToSpeech shadows, and timed behaviour by advancing the main looper's clock.
 */
package com.cyvevel.a2deutsch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView list;
    private View lesson;
    /**
     * Index i of each array belongs to lesson i, so tests index all three with the row they
     * opened.
     */
    private String[] titles, german, english;

    @Before
    public void start() {
        // setup() carries the activity through create, start, resume and visible, so its views and
        // listeners exist before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.lists1);
        lesson = activity.findViewById(R.id.layss1);
        titles = activity.getResources().getStringArray(R.array.a2_title_list);
        german = activity.getResources().getStringArray(R.array.a2_description_german);
        english = activity.getResources().getStringArray(R.array.a2_description_english);
    }

    private String text(int id) {
        return ((TextView) lesson.findViewById(id)).getText().toString();
    }

    private void open(int row) {
        // Only the position carries meaning here; the clicked view is passed as null and the id as
        // 0.
        list.performItemClick(null, row, 0);
    }

    @Test
    public void listShowsEveryLessonWithNumberTitleAndPicture() {
        assertEquals(titles.length, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        // Rows are numbered from 1: position 2 shows 3, and its picture is the third lesson
        // drawable.
        assertEquals("3", ((TextView) row.findViewById(R.id.textView20)).getText().toString());
        assertEquals(titles[2], ((TextView) row.findViewById(R.id.textView23)).getText().toString());
        ImageView picture = row.findViewById(R.id.imageView4);
        assertEquals(R.drawable.deutsch_a1_3, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapOnRowShowsThatLesson() {
        open(2);
        assertEquals(View.VISIBLE, lesson.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(titles[2], text(R.id.textView23));
        assertEquals(german[2], text(R.id.textView13));
        assertEquals(english[2], text(R.id.textView17));
    }

    /** Both the control and the text itself speak the text on the engine, and show Stop. */
    private void assertSpeaks(TextToSpeech engine, Locale language, String spoken, int... views) {
        ShadowTextToSpeech shadow = shadowOf(engine);
        // A failed init must leave the language unset; only a successful one selects it.
        shadow.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(shadow.getCurrentLanguage());
        shadow.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(language, shadow.getCurrentLanguage());
        open(2);
        for (int id : views) {
            View stop = lesson.findViewById(R.id.textView12);
            // Hiding Stop and clearing the spoken text before each click makes the asserts prove
            // that this click, not an earlier one, spoke and showed Stop.
            stop.setVisibility(View.GONE);
            shadow.clearLastSpokenText();
            lesson.findViewById(id).performClick();
            assertEquals(spoken, shadow.getLastSpokenText());
            assertEquals(View.VISIBLE, stop.getVisibility());
        }
    }

    @Test
    public void hearGermanSpeaksTheGermanText() {
        assertSpeaks(activity.german_speech, Locale.GERMAN, german[2], R.id.textView10, R.id.textView13);
    }

    @Test
    public void hearEnglishSpeaksTheEnglishText() {
        assertSpeaks(activity.english_speech, Locale.ENGLISH, english[2], R.id.textView11, R.id.textView17);
    }

    @Test
    public void stopSilencesBothEnginesAndHidesItself() {
        open(1);
        for (int control : new int[] {R.id.textView10, R.id.textView11}) {
            // Each pass starts one engine through its control and then presses Stop; both engines
            // must end stopped, whichever one was speaking.
            lesson.findViewById(control).performClick();
            lesson.findViewById(R.id.textView12).performClick();
            assertTrue(shadowOf(activity.german_speech).isStopped());
            assertTrue(shadowOf(activity.english_speech).isStopped());
            assertEquals(View.GONE, lesson.findViewById(R.id.textView12).getVisibility());
        }
    }

    @Test
    public void destroyShutsDownBothEngines() {
        // A separate controller runs the full lifecycle through destroy, so the activity built in
        // start is not the one shut down.
        MainActivity destroyed = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        assertTrue(shadowOf(destroyed.german_speech).isShutdown());
        assertTrue(shadowOf(destroyed.english_speech).isShutdown());
    }

    @Test
    public void backFromLessonReturnsToList() {
        open(1);
        // Speaking first puts Stop on screen, so the back press is seen to hide it and stop the
        // engine as well as swap the panels.
        lesson.findViewById(R.id.textView10).performClick();
        activity.onBackPressed();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, lesson.getVisibility());
        assertEquals(View.GONE, lesson.findViewById(R.id.textView12).getVisibility());
        assertTrue(shadowOf(activity.german_speech).isStopped());
    }

    @Test
    public void bannerHoldsTheAdView() {
        LinearLayout banner = activity.findViewById(R.id.facebook_banner);
        // The ad view must be the first child of the banner container.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void interstitialLoadThanksAfterSixtySeconds() {
        // The interstitial stub posts onAdLoaded to the main looper, so idling it runs that
        // callback and its Loaded toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Loaded", ShadowToast.getTextOfLatestToast());
        // After 59 seconds the latest toast is unchanged; one more second, 60 in all, brings the
        // thanks message, so the delay is exactly sixty seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("Loaded", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Thanks For supporting ", ShadowToast.getTextOfLatestToast());
    }
}
