/*
 * Hosts a ViewPager of word pages backed by WordListAdapter, plus previous and next buttons that
 * move it one page at a time. onCreate wires the views, gets WordViewModel, stores the requested
 * word as the starting point, observes the full word list and then loads it. It also creates a
 * TextToSpeech engine whose progress callbacks go to SpeechProgressListener, and starts an
 * interstitial load when none is held yet. Word pages call speak through WordDetailListener, and
 * onDestroy shuts the engine down. SpeakAnimation pulses an icon on the UI thread however the
 * speech callbacks arrive.
 */
package com.brilelor.TeluguDictionary.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.brilelor.TeluguDictionary.R;

import java.util.ArrayList;
import java.util.List;

import adrequest.AdRequestSpec;
import app.gallery.WordListAdapter;
import app.ui.handlers.InterstitialCallback;
import app.ui.handlers.LiveDataObserver;
import app.ui.handlers.SpeechProgressListener;
import app.ui.handlers.TtsInitListener;
import app.ui.handlers.WordDetailPageListener;
import app.ui.words.WordDetailListener;
import builder.RequestBuilder;
import interstitial.InterstitialAdUnit;
import model.WordListType;
import viewmodel.WordViewModel;

/** Pages through all words, starting at the one it was opened for. */
public class WordDetailActivity extends AppCompatActivity implements WordDetailListener {
    /** The loaded interstitial, shared by every WordDetailActivity. */
    public static InterstitialAdUnit interstitialAd;

    /**
     * Created in onCreate with the support fragment manager, so each page is a fragment.
     */
    public WordListAdapter adapter;
    /**
     * Starts empty and is never null.
     */
    public List words = new ArrayList();
    /**
     * Starts true and is not changed here.
     */
    public boolean firstLoad = true;
    public Views binding;
    public WordViewModel viewModel;
    public WordDetailPageListener pageListener;
    public TextToSpeech tts;
    /**
     * Defaults to false, so speak does nothing until some code sets it.
     */
    public boolean ttsReady;
    public SpeakAnimation speakAnimation;

    /**
     * Use this to open the pager; the word travels as the "WORD" extra that onCreate reads back.
     */
    public static void start(Context context, String word) {
        context.startActivity(new Intent(context, WordDetailActivity.class).putExtra("WORD", word));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        // The layout must contain all three ids; a missing one gives a null field and fails when
        // the listeners are set below.
        binding = new Views(findViewById(R.id.word_pager), findViewById(R.id.previous_button), findViewById(R.id.next_button));
        speakAnimation = new SpeakAnimation(findViewById(R.id.speak_animation));

        // Views holds the pager as a plain View, so it is cast back here; word_pager must be a
        // ViewPager or this throws ClassCastException.
        ViewPager pager = (ViewPager) binding.viewPager;
        adapter = new WordListAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pageListener = new WordDetailPageListener(this);
        pager.addOnPageChangeListener(pageListener);
        // ViewPager clamps the index, so pressing previous on the first page or next on the last
        // one leaves the page unchanged.
        binding.previousButton.setOnClickListener(view -> pager.setCurrentItem(pager.getCurrentItem() - 1));
        binding.nextButton.setOnClickListener(view -> pager.setCurrentItem(pager.getCurrentItem() + 1));

        // Scoped to this activity, so the same view model survives configuration changes.
        viewModel = new ViewModelProvider(this).get(WordViewModel.class);
        // Overwritten on every onCreate from the intent; getStartPosition matches it
        // case-insensitively and falls back to 0 when it is null or not found.
        viewModel.startWord = getIntent().getStringExtra("WORD");
        // The observer is registered before load, so the list set by load reaches it.
        viewModel.allWords.observe(this, new LiveDataObserver(this, 0));
        viewModel.load(WordListType.ALL);

        // The engine initializes asynchronously and reports through TtsInitListener.
        tts = new TextToSpeech(this, new TtsInitListener(this));
        // The listener is set right after construction, before any speak call can queue an
        // utterance.
        tts.setOnUtteranceProgressListener(new SpeechProgressListener(this));

        // The field is static, so an ad held from an earlier activity is reused and no new load
        // starts while it is non-null.
        if (interstitialAd == null) {
            InterstitialAdUnit.load(this, getString(R.string.admob_interstitial),
                    new AdRequestSpec(new RequestBuilder(23)), new InterstitialCallback());
        }
    }

    /**
     * Speaks the text when ttsReady is true and silently drops the request otherwise. QUEUE_FLUSH
     * cuts off any utterance still playing, and the fixed id "word" is the one
     * SpeechProgressListener sees.
     */
    @Override
    public void speak(String text) {
        if (ttsReady) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "word");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the engine before the activity goes away; after this, tts must not be used.
        tts.shutdown();
        super.onDestroy();
    }

    /** The pager and its previous and next buttons. */
    public static final class Views {
        public final View viewPager;
        public final View previousButton;
        public final View nextButton;

        Views(View viewPager, View previousButton, View nextButton) {
            this.viewPager = viewPager;
            this.previousButton = previousButton;
            this.nextButton = nextButton;
        }
    }

    /** The pulsing icon shown while the word is spoken; the speech callbacks may come from any thread. */
    public static final class SpeakAnimation {
        /**
         * The length of one half-pulse; with REVERSE, each grow-and-shrink cycle takes two of
         * these.
         */
        private static final long PULSE_MS = 400;
        public final View view;

        SpeakAnimation(View view) {
            this.view = view;
        }

        public void play() {
            // post runs the block on the view's UI thread, so play may be called from a speech
            // callback thread.
            view.post(() -> {
                // Grows from 1x to 1.3x around the view's own centre, with both pivots at 0.5
                // relative to itself.
                ScaleAnimation pulse = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                pulse.setDuration(PULSE_MS);
                pulse.setRepeatMode(Animation.REVERSE);
                // Repeats until stop clears it.
                pulse.setRepeatCount(Animation.INFINITE);
                view.setVisibility(View.VISIBLE);
                view.startAnimation(pulse);
            });
        }

        /** Lets the icon pulse the given number of beats more, then stops and hides it. */
        public void stop(int beats) {
            // The delay is beats times PULSE_MS; for example stop(2) hides the icon after 800 ms,
            // and stop(0) hides it on the next UI-thread turn. The int times long product is
            // computed as a long.
            view.postDelayed(() -> {
                view.clearAnimation();
                view.setVisibility(View.GONE);
            }, beats * PULSE_MS);
        }
    }
}
