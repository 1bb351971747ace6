/*
 * Shows one of four word lists (all words, favorites, search history or notes), chosen by the
 * WordListType that newInstance stores under "param1" and w reads back. x inflates the layout,
 * gets a WordViewModel scoped to this fragment and asks it to load that type. G binds the
 * RecyclerView and the empty-state text, builds the one adapter matching the type and, except for
 * all words, attaches a SwipeDeleteCallback. C observes the matching LiveData with a ListObserver
 * whose code selects the same adapter, and every update refreshes the empty-state text.
 */
package app.ui.words;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import app.gallery.SectionedListAdapter;
import adapter.WordAdapter;

import common.LayoutBinding;

import databinding.ViewBindings;

import g0.q_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.WordListType;

import androidx.recyclerview.widget.ItemTouchHelper;

import viewmodel.WordViewModel;

public class WordListFragment extends q_2
    {
        /**
         * Set in v and handed to the layout manager and adapters in G, so v has to run before G.
         */
        public Context context;

        public LayoutBinding binding;

        public WordViewModel viewModel;

        /**
         * Stays null until w reads the argument; with null, G builds no adapter and C registers no
         * observer.
         */
        public WordListType listType;

        /**
         * Only the adapter matching listType is created and the other three stay null, so
         * ListObserver and SwipeDeleteCallback must be given the codes for that same type.
         */
        public WordAdapter allAdapter;

        public SectionedListAdapter historyAdapter;

        public SectionedListAdapter favAdapter;

        public SectionedListAdapter noteAdapter;

        public WordListFragment()
            {
            }

        /**
         * w reads the type back under the same "param1" key, so the two keys must stay equal.
         */
        public static WordListFragment newInstance(WordListType param1)
            {
                WordListFragment fragment = new WordListFragment();
                Bundle args = new Bundle();
                args.putSerializable("param1", param1);
                fragment.M(args);
                return fragment;
            }

        @Override
        public final void w(Bundle savedInstanceState)
            {
                super.w(savedInstanceState);
                if(this.m != null)
                    {
                        // get returns Object, so a value under param1 that is not a WordListType
                        // throws ClassCastException here.
                        this.listType = (WordListType)this.m.get("param1");
                    }
            }

        @Override
        public final void A()
            {
                this.J = true;
            }

        @Override
        public final void C()
            {
                // Each branch first removes this fragment's earlier observers from that LiveData,
                // so repeated runs of C leave a single ListObserver instead of piling up
                // duplicates that would each submit the list again.
                if(this.listType == WordListType.ALL)
                    {
                        viewModel.allWords.removeObservers(this);
                        viewModel.allWords.observe(this, new ListObserver(this, 1));
                    }
                else if(this.listType == WordListType.FAV)
                    {
                        viewModel.favorites.removeObservers(this);
                        viewModel.favorites.observe(this, new ListObserver(this, 3));
                    }
                else if(this.listType == WordListType.HISTORY)
                    {
                        viewModel.history.removeObservers(this);
                        viewModel.history.observe(this, new ListObserver(this, 2));
                    }

                // NOTE is tested in a separate if, outside the else-if chain; since listType holds
                // one value, at most one branch runs either way.
                if(this.listType == WordListType.NOTE)
                    {
                        viewModel.notes.removeObservers(this);
                        viewModel.notes.observe(this, new ListObserver(this, 0));
                    }
                this.J = true;
            }

        @Override
        public final void G(View view)
            {
                // id tracks the view about to be looked up, so the exception at the end names the
                // first missing one.
                int id = 2131296481;
                RecyclerViewFastScroller back = (RecyclerViewFastScroller)ViewBindings.f(view, 2131296481);

                if(back != null)
                    {
                        id = 2131296699;
                        RecyclerView recycler = (RecyclerView)ViewBindings.f(view, 2131296699);

                        if(recycler != null)
                            {
                                id = 2131296839;
                                TextView view2 = (TextView)ViewBindings.f(view, 2131296839);
                                if(view2 != null)
                                    {
                                        LinearLayout root = (LinearLayout)view;
                                        // The fast scroller must exist for the check above but is
                                        // not stored in the binding.
                                        this.binding = new LayoutBinding(recycler, 8, view2);
                                        // The layout manager uses the context from v.
                                        // setHasFixedSize(true) tells RecyclerView that adapter
                                        // changes do not alter its own size.
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                                        ((RecyclerView)this.binding.content).setLayoutManager(linearLayoutManager);
                                        ((RecyclerView)this.binding.content).setHasFixedSize(true);
                                        ((RecyclerView)this.binding.content).requestDisallowInterceptTouchEvent(true);

                                        // Only ALL gets no swipe helper, so rows in the all-words
                                        // list cannot be removed by swiping.
                                        if(this.listType == WordListType.ALL)
                                            {
                                                final WordAdapter allAdapter = new WordAdapter(WordAdapter.DIFF_CALLBACK);
                                                allAdapter.context = context;
                                                this.allAdapter = allAdapter;
                                                allAdapter.fragmentRef = new FragmentRef(this);
                                                ((RecyclerView)this.binding.content).setAdapter(allAdapter);
                                            }
                                        else if(this.listType == WordListType.FAV)
                                            {
                                                // Along with the diff callback, the second
                                                // constructor argument differs per list. The swipe
                                                // modes passed below are 0 for favorites, 2 for
                                                // history and 1 for notes, matching
                                                // SwipeDeleteCallback's mode codes.
                                                final SectionedListAdapter adapter = new SectionedListAdapter(SectionedListAdapter.NAMED_ITEM_DIFF, 0);
                                                // Each SectionedListAdapter starts with an empty
                                                // LinkedHashMap, which keeps insertion order, and an
                                                // empty list.
                                                adapter.sections = new LinkedHashMap<>();
                                                adapter.sectionPositions = new ArrayList<>();
                                                adapter.context = context;
                                                this.favAdapter = adapter;
                                                // extra holds a FragmentRef, whose openWordDetail
                                                // forwards a word to the activity only when that
                                                // activity implements WordListCallbacks.
                                                adapter.extra = new FragmentRef(this);
                                                ((RecyclerView)this.binding.content).setAdapter(adapter);
                                                final SwipeDeleteCallback callback = new SwipeDeleteCallback(this, 0);
                                                // attachToRecyclerView registers the helper on the
                                                // RecyclerView itself, so the helper needs no field
                                                // to stay active.
                                                new ItemTouchHelper(callback).attachToRecyclerView((RecyclerView)this.binding.content);
                                            }
                                        else if(this.listType == WordListType.HISTORY)
                                            {
                                                final SectionedListAdapter historyAdapter = new SectionedListAdapter(SectionedListAdapter.LABEL_ITEM_DIFF, 1);
                                                historyAdapter.sections = new LinkedHashMap<>();
                                                historyAdapter.sectionPositions = new ArrayList<>();
                                                historyAdapter.context = context;
                                                this.historyAdapter = historyAdapter;
                                                historyAdapter.extra = new FragmentRef(this);
                                                ((RecyclerView)this.binding.content).setAdapter(historyAdapter);
                                                final SwipeDeleteCallback callback2 = new SwipeDeleteCallback(this, 2);
                                                new ItemTouchHelper(callback2).attachToRecyclerView((RecyclerView)this.binding.content);
                                            }
                                        else if(this.listType == WordListType.NOTE)
                                            {
                                                final SectionedListAdapter adapter2 = new SectionedListAdapter(SectionedListAdapter.DETAIL_ITEM_DIFF, 2);
                                                adapter2.sections = new LinkedHashMap<>();
                                                adapter2.sectionPositions = new ArrayList<>();
                                                adapter2.context = context;
                                                this.noteAdapter = adapter2;
                                                adapter2.extra = new FragmentRef(this);
                                                ((RecyclerView)this.binding.content).setAdapter(adapter2);
                                                final SwipeDeleteCallback callback3 = new SwipeDeleteCallback(this, 1);
                                                new ItemTouchHelper(callback3).attachToRecyclerView((RecyclerView)this.binding.content);
                                            }

                                        return;
                                    }
                            }
                    }
                // Reached only when one of the three required views is missing; id names which
                // one.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                    .getResourceName(id)));
            }

        /**
         * Called by ListObserver on every update. Since 0 is View.VISIBLE and 8 is View.GONE, the
         * text shows exactly when the list is empty.
         */
        public final void updateEmptyView(List list)
            {
                if(list.isEmpty())
                    {
                        ((TextView)binding.emptyView).setVisibility(0);
                    }
                else
                    {
                        ((TextView)binding.emptyView).setVisibility(8);
                    }
            }

        @Override
        public final void u(final Activity activity)
            {
                this.J = true;
            }

        @Override
        public final void v(final Context context)
            {
                super.v(context);
                this.context = context;
            }

        @Override
        public final View x(LayoutInflater inflater, ViewGroup container)
            {
                View view = inflater.inflate(2131492927, container, false);
                // ViewModelProvider(this) scopes the view model to this fragment, so each list
                // fragment loads and observes its own WordViewModel.
                this.viewModel = new ViewModelProvider(this).get(WordViewModel.class);
                // load receives the listType read in w, so w must run before x.
                viewModel.load(this.listType);

                return view;
            }
    }
