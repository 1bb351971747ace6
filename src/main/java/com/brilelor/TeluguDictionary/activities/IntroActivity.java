/*
 * Runs a three-slide intro pager on first launch, and goes straight to MainMenu when the saved
 * isOpened flag is true. onCreate checks that flag first, then builds SlideItem objects from
 * parallel image, title and description arrays. It passes them to ImagePagerAdapter and ties the
 * TabLayout to the ViewPager. The next and skip buttons share IntroClickListener with modes 0 and
 * 1, and a TabSelectionListener watches tab changes; each handler receives this activity, whose
 * public fields, such as slides and currentPage, it can reach.
 */
package com.brilelor.TeluguDictionary.activities;

import listeners.TabSelectionListener;

import app.gallery.ImagePagerAdapter;

import app.model.SlideItem;

import app.ui.handlers.IntroClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brilelor.TeluguDictionary.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class IntroActivity extends AppCompatActivity {
  public static final int INITIAL_INDEX = 0;
  public final ArrayList<SlideItem> slides = new ArrayList<>();
  public int currentPage = 0;
  public Button nextButton;
  public Button skipButton;
  public TabLayout tabLayout;
  public ViewPager viewPager;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // once the intro has been finished (isOpened in udahTampil), later launches go straight to the main screen
    if (getSharedPreferences("udahTampil", 0).getBoolean("isOpened", false)) {
      startActivity(new Intent(this, MainMenu.class));
      finish();
      // Returning here skips all setup below, so no layout is built on an activity that is already
      // finishing.
      return;
    }

    // hide the status bar of Android
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The content view is set only after the window feature request, because Android rejects
    // requestWindowFeature once content has been added.
    setContentView(2131492893);

    nextButton = findViewById(R.id.next);

    skipButton = findViewById(R.id.skip);

    tabLayout = findViewById(R.id.tablayout);
    viewPager = findViewById(R.id.viewpager);

    // The three arrays are parallel: index i of images, titles and description together form slide
    // i.
    final int[] images = {
        2131165475,
        2131165340,
        2131165338};

    String[] titles = {"\u0c15\u0c4a\u0c24\u0c4d\u0c24 \u0c2a\u0c26\u0c3e\u0c32\u0c28\u0c41 \u0c24\u0c46\u0c32\u0c41\u0c38\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f ",
        "\u0c32\u0c47\u0c28\u0c3f \u0c2a\u0c26\u0c3e\u0c32\u0c28\u0c41 \u0c35\u0c4d\u0c30\u0c3e\u0c38\u0c3f \u0c2a\u0c02\u0c2a\u0c02\u0c21\u0c3f",
        "\u0c07\u0c24\u0c30\u0c41\u0c32\u0c24\u0c4b \u0c2a\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f"};

    String[] description = {"\u0c2a\u0c4d\u0c30\u0c24\u0c3f \u0c30\u0c4b\u0c1c\u0c41 \u0c15\u0c4a\u0c24\u0c4d\u0c24 \u0c15\u0c4a\u0c24\u0c4d\u0c24 \u0c2a\u0c26\u0c3e\u0c32 \u0c05\u0c30\u0c4d\u0c25\u0c3e\u0c32\u0c28\u0c41 \u0c24\u0c46\u0c32\u0c41\u0c38\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f .",
        "\u0c07\u0c15\u0c4d\u0c15\u0c21 \u0c32\u0c47\u0c28\u0c3f \u0c2a\u0c26\u0c3e\u0c32\u0c28\u0c41 Submit \u0c26\u0c4d\u0c35\u0c3e\u0c30\u0c3e \u0c2e\u0c3e\u0c15\u0c41 \u0c2a\u0c02\u0c2a\u0c3f\u0c02\u0c1a\u0c02\u0c21\u0c3f.",
        "\u0c2e\u0c40\u0c15\u0c41 \u0c28\u0c1a\u0c4d\u0c1a\u0c3f\u0c28 \u0c2a\u0c26\u0c3e\u0c32\u0c28\u0c41 Shared \u0c26\u0c4d\u0c35\u0c3e\u0c30\u0c3e \u0c07\u0c24\u0c30\u0c41\u0c32\u0c24\u0c4b \u0c2a\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f."};

    // The bound 3 is fixed rather than taken from the array lengths, so every array needs at least
    // three entries or the loop throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < 3; i++) {
      SlideItem IntroSlide = new SlideItem();
      IntroSlide.title = titles[i];
      IntroSlide.description = description[i];
      IntroSlide.imageResId = images[i];
      slides.add(IntroSlide);
    }

    getSupportActionBar().hide();

    ImagePagerAdapter viewPagerAdapter = new ImagePagerAdapter();
    // The adapter takes its context and items through public fields, so both must be assigned
    // before setAdapter hands it to the pager.
    viewPagerAdapter.context = this;
    viewPagerAdapter.items = slides;

    viewPager.setAdapter(viewPagerAdapter);
    // setupWithViewPager creates one tab per adapter page, which gives three indicator tabs for
    // the three slides.
    tabLayout.setupWithViewPager(viewPager);

    //Next button listener
    nextButton.setOnClickListener(new IntroClickListener(this, 0));

    // The same animation resource is started on both the next button and the tab strip.
    nextButton.startAnimation(AnimationUtils.loadAnimation(this, 2130772007));
    tabLayout.startAnimation(AnimationUtils.loadAnimation(this, 2130772007));

    //set tabLayout: register the tab listener only once
    TabSelectionListener tabSelectionListener = new TabSelectionListener(this, 1);
    tabLayout.addOnTabSelectedListener(tabSelectionListener);

    //Skip button listener
    skipButton.setOnClickListener(new IntroClickListener(this, 1));
  }
}
