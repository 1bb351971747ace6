/*
 * Shows one word in detail: its text, a numbered list of example sentences, an optional phonetic
 * line, any saved note and a favorite state. It can also add a search history entry for the word.
 * The word arrives as a Serializable under "StaticWord" in the argument bundle read by w. x
 * inflates the layout and attaches a WordViewModel obtained from the host activity, setting its
 * database from DataSource.open(). G then binds the views, queries that Realm for the favorite and
 * the note, and wires the click listeners. C writes a history entry when the field N is true, and
 * N calls C again under its own check, so one word can gain several history entries.
 */
package app.ui.words;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.ViewBindings;
import databinding.WordDetailBinding;

import g0.q_2;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.internal.RealmObjectProxy;

import listeners.GlobalLayoutHandler;

import model.FavoriteEntry;
import model.NoteEntry;
import model.SearchHistoryEntry;
import model.WordEntry;

import viewmodel.DataSource;
import viewmodel.WordViewModel;

public class WordDetailFragment extends q_2
    {
        /**
         * Assigned only in G, after every required view has been found; updateNote and anything
         * else that touches it must run after G.
         */
        public WordDetailBinding binding;

        /**
         * Starts empty, so the note view stays hidden until a stored note is loaded; G replaces it
         * with the note found for the word.
         */
        public String noteText = "";

        /**
         * Assigned in x from a ViewModelProvider owned by hostActivity, so every fragment asking
         * that activity's provider gets this same instance. x also replaces its database on each
         * call.
         */
        public WordViewModel viewModel;

        /**
         * Read from the argument bundle in w and dereferenced in G without a check, so the
         * fragment needs a StaticWord argument before G runs. G also writes its favorite flag.
         */
        public WordEntry wordItem;

        /**
         * One listener instance, built with code 1 and given this fragment, serves the sentence,
         * speak, note and share icons.
         */
        public final IconClickListener clickListener = new IconClickListener(this, 1);

        public AppCompatActivity activityCallbacks;

        /**
         * Set from the context in v and again from hostActivity in u, and cleared to null in A.
         */
        public WordDetailListener listener;

        /**
         * Set in v; x uses it as the owner of the ViewModelProvider, so v must have run before x.
         */
        public AppCompatActivity hostActivity;

        @Override
        public final void A()
            {
                // After this, listener stays null until u or v assigns it again.
                this.J = true;
                this.listener = null;
            }

        @Override
        public final void C()
            {
                this.J = true;
                // The history write depends on the field N. When N is false, the method ends after
                // setting J.
                if(!this.N)
                    {
                        return;
                    }
                // Any exception from saveHistory is swallowed here, so a failed write adds no
                // history entry and nothing is reported.
                try
                    {
                        this.saveHistory();
                    }
                catch(Exception ignored)
                    {
                    }
            }

        @Override
        public final void G(View view)
            {
                // id always holds the resource ID of the view about to be looked up, so when a
                // lookup returns null, the exception at the end names exactly that view.
                int id = 2131296326;

                // The views are looked up in a fixed order, and each must be non-null before the
                // next is tried; the first missing one skips the rest and falls through to the
                // throw.
                LinearLayout contentLayout = (LinearLayout)ViewBindings.f(view, 2131296326);
                if(contentLayout != null)
                    {
                        id = 2131296380;
                        // This card is required even for words without phonetics, because the
                        // check further down hides it rather than leaving it out.
                        CardView phoneticCard = (CardView)ViewBindings.f(view, 2131296380);
                        if(phoneticCard != null)
                            {
                                id = 2131296383;
                                // The action card is required; it later gets ActionClickListener
                                // code 1.
                                CardView actionCard = (CardView)ViewBindings.f(view, 2131296383);
                                if(actionCard != null)
                                    {
                                        id = 2131296384;
                                        // This view, like three other checked views, must exist
                                        // but is not passed to the binding.
                                        if((CardView)ViewBindings.f(view, 2131296384) != null)
                                            {
                                                id = 2131296476;
                                                FloatingActionButton favoriteButton =
                                                    (FloatingActionButton)ViewBindings.f(view, 2131296476);
                                                if(favoriteButton != null)
                                                    {
                                                        id = 2131296478;
                                                        FloatingActionButton noteButton =
                                                            (FloatingActionButton)ViewBindings.f(view, 2131296478);
                                                        if(noteButton != null)
                                                            {
                                                                id = 2131296534;
                                                                ImageView speakIcon = (ImageView)ViewBindings.f(view, 2131296534);
                                                                if(speakIcon != null)
                                                                    {
                                                                        id = 2131296535;
                                                                        ImageView shareIcon = (ImageView)ViewBindings.f(view, 2131296535);
                                                                        if(shareIcon != null)
                                                                            {
                                                                                id = 2131296536;
                                                                                ImageView noteIcon = (ImageView)ViewBindings.f(view, 2131296536);
                                                                                if(noteIcon != null)
                                                                                    {
                                                                                        id = 2131296537;
                                                                                        ImageView sentenceIcon =
                                                                                            (ImageView)ViewBindings.f(view, 2131296537);
                                                                                        if(sentenceIcon != null)
                                                                                            {
                                                                                                id = 2131296564;
                                                                                                if((LinearLayout)ViewBindings.f(view, 2131296564) != null)
                                                                                                    {
                                                                                                        id = 2131296797;
                                                                                                        if((LinearLayout)ViewBindings.f(view, 2131296797) != null)
                                                                                                            {
                                                                                                                id = 2131296838;
                                                                                                                // sentencesText later receives the numbered HTML
                                                                                                                // built from the word's sentences.
                                                                                                                TextView sentencesText =
                                                                                                                    (TextView)ViewBindings.f(view, 2131296838);
                                                                                                                if(sentencesText != null)
                                                                                                                    {
                                                                                                                        id = 2131296840;
                                                                                                                        TextView phoneticText =
                                                                                                                            (TextView)ViewBindings.f(view, 2131296840);
                                                                                                                        if(phoneticText != null)
                                                                                                                            {
                                                                                                                                id = 2131296841;
                                                                                                                                TextView wordText =
                                                                                                                                    (TextView)ViewBindings.f(view, 2131296841);
                                                                                                                                if(wordText != null)
                                                                                                                                    {
                                                                                                                                        id = 2131296843;
                                                                                                                                        // noteView is later shown or hidden by updateNote,
                                                                                                                                        // depending on noteText.
                                                                                                                                        TextView noteView =
                                                                                                                                            (TextView)ViewBindings.f(view, 2131296843);
                                                                                                                                        if(noteView != null)
                                                                                                                                            {
                                                                                                                                                id = 2131296844;
                                                                                                                                                if((TextView)ViewBindings.f(view, 2131296844) != null)
                                                                                                                                                    {
                                                                                                                                                        // The inflated root must be a ScrollView, or this
                                                                                                                                                        // cast throws ClassCastException.
                                                                                                                                                        ScrollView root = (ScrollView)view;

                                                                                                                                                        // The binding keeps thirteen of the seventeen views
                                                                                                                                                        // found above, and the argument order must match the
                                                                                                                                                        // WordDetailBinding constructor.
                                                                                                                                                        this.binding =
                                                                                                                                                            new WordDetailBinding(contentLayout,
                                                                                                                                                                phoneticCard,
                                                                                                                                                                actionCard,
                                                                                                                                                                favoriteButton,
                                                                                                                                                                noteButton,
                                                                                                                                                                speakIcon,
                                                                                                                                                                shareIcon,
                                                                                                                                                                noteIcon,
                                                                                                                                                                sentenceIcon,
                                                                                                                                                                sentencesText,
                                                                                                                                                                phoneticText,
                                                                                                                                                                wordText,
                                                                                                                                                                noteView);

                                                                                                                                                        // A word is a favorite when a favorite entry with its text exists.
                                                                                                                                                        WordEntry entry = this.wordItem;
                                                                                                                                                        WordViewModel model = this.viewModel;
                                                                                                                                                        // entry and the field wordItem are the same object,
                                                                                                                                                        // so the flag set below is seen everywhere wordItem
                                                                                                                                                        // is read.
                                                                                                                                                        String word = entry.word;
                                                                                                                                                        // The query runs on the Realm held by the view
                                                                                                                                                        // model's database, which x assigned.
                                                                                                                                                        RealmQuery favQuery =
                                                                                                                                                            ((Realm)model.database.realm).where(FavoriteEntry.class);
                                                                                                                                                        favQuery.b(2, "text", word);
                                                                                                                                                        // The flag is written onto the shared wordItem, and
                                                                                                                                                        // the icon choice further down reads it back, so
                                                                                                                                                        // this query must stay ahead of that choice.
                                                                                                                                                        entry.favorite = favQuery.d() != null;

                                                                                                                                                        this.binding.wordText.setText(wordItem.word);

                                                                                                                                                        // Numbers each sentence, with the placeholder replaced by the word.
                                                                                                                                                        String clean = wordItem.sentences.replace("*", wordItem.word);

                                                                                                                                                        // split takes a regex, so the dot is escaped.
                                                                                                                                                        // The limit -1 keeps a trailing empty piece, so "Go now.
                                                                                                                                                        // Stop." gives ["Go now", " Stop", ""].
                                                                                                                                                        String[] sents = clean.split("\\.", -1);
                                                                                                                                                        // bar collects the numbered lines, each ending with
                                                                                                                                                        // a br tag so that fromHtml puts every sentence on
                                                                                                                                                        // its own line.
                                                                                                                                                        java.lang.StringBuilder bar = new java.lang.StringBuilder();

                                                                                                                                                        int index = 0;
                                                                                                                                                        // The last piece is never numbered. For "A. B. C"
                                                                                                                                                        // the pieces are "A", " B" and " C", and the output
                                                                                                                                                        // is "1: A.<br/>2:  B.<br/>". "A." gives "1: A.<br/>"; for text with
                                                                                                                                                        // no dot there is one piece, so nothing is appended.
                                                                                                                                                        while(index < sents.length - 1)
                                                                                                                                                            {
                                                                                                                                                                // Numbering starts at 1 while index starts at 0.
                                                                                                                                                                bar.append(index + 1);
                                                                                                                                                                bar.append(": ");
                                                                                                                                                                bar.append(sents[index]);
                                                                                                                                                                bar.append(".<br/>");
                                                                                                                                                                index++;
                                                                                                                                                            }
                                                                                                                                                        String numbered = bar.toString();

                                                                                                                                                        // Nothing is numbered only when the text has no dot,
                                                                                                                                                        // because split then yields a single piece. In that
                                                                                                                                                        // case the cleaned text is shown as it is, so "A"
                                                                                                                                                        // shows "A" instead of an empty view.
                                                                                                                                                        if(numbered.isEmpty())
                                                                                                                                                            {
                                                                                                                                                                numbered = clean;
                                                                                                                                                            }
                                                                                                                                                        // The string is parsed as HTML, so the br tags
                                                                                                                                                        // become line breaks. Characters such as angle
                                                                                                                                                        // brackets or ampersands inside a sentence are read
                                                                                                                                                        // as markup as well, not shown literally.
                                                                                                                                                        this.binding.sentencesText.setText(HtmlCompat.fromHtml(numbered, 0));

                                                                                                                                                        String phonetic = wordItem.phonetic;
                                                                                                                                                        // Null and empty phonetics are treated alike and
                                                                                                                                                        // hide the whole card; 8 is View.GONE, so the card
                                                                                                                                                        // takes no space in the layout.
                                                                                                                                                        if(phonetic == null ||
                                                                                                                                                            phonetic.isEmpty())
                                                                                                                                                            {
                                                                                                                                                                this.binding.phoneticCard.setVisibility(8);
                                                                                                                                                            }
                                                                                                                                                        else
                                                                                                                                                            {
                                                                                                                                                                // The phonetic text is set only on this branch; when
                                                                                                                                                                // the card is hidden, its text view keeps whatever
                                                                                                                                                                // the layout gave it.
                                                                                                                                                                this.binding.phoneticText.setText(wordItem.phonetic);
                                                                                                                                                            }

                                                                                                                                                        // The note lookup matches NoteEntry rows on word. If
                                                                                                                                                        // d() returns null, getNote throws
                                                                                                                                                        // NullPointerException, which is swallowed here
                                                                                                                                                        // along with any other exception. noteText then
                                                                                                                                                        // stays empty and updateNote is not called, so the
                                                                                                                                                        // note view keeps its inflated visibility.
                                                                                                                                                        try
                                                                                                                                                            {
                                                                                                                                                                WordViewModel noteModel = this.viewModel;
                                                                                                                                                                String noteWord = this.wordItem.word;
                                                                                                                                                                RealmQuery noteQuery =
                                                                                                                                                                    ((Realm)noteModel.database.realm).where(NoteEntry.class);
                                                                                                                                                                noteQuery.b(1, "word", noteWord);
                                                                                                                                                                this.noteText = ((NoteEntry)noteQuery.d()).getNote();
                                                                                                                                                                this.updateNote();
                                                                                                                                                            }
                                                                                                                                                        catch(Exception ignore)
                                                                                                                                                            {
                                                                                                                                                            }
                                                                                                                                                        // The favorite flag from the query above picks
                                                                                                                                                        // between two drawable resources for the button.
                                                                                                                                                        if(wordItem.favorite)
                                                                                                                                                            {
                                                                                                                                                                this.binding.favoriteButton.setImageResource(2131165393);
                                                                                                                                                            }
                                                                                                                                                        else
                                                                                                                                                            {
                                                                                                                                                                this.binding.favoriteButton.setImageResource(2131165392);
                                                                                                                                                            }

                                                                                                                                                        // This is registered only after the binding and
                                                                                                                                                        // every text are set, so the view tree the listener
                                                                                                                                                        // sees when a layout pass fires is already filled
                                                                                                                                                        // in.
                                                                                                                                                        this.binding.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(this, 1));

                                                                                                                                                        // The note button, action card and favorite button
                                                                                                                                                        // share the ActionClickListener class and are told
                                                                                                                                                        // apart by codes 0, 1 and 2.
                                                                                                                                                        this.binding.noteButton.setOnClickListener(new ActionClickListener(this, 0));
                                                                                                                                                        this.binding.actionCard.setOnClickListener(new ActionClickListener(this, 1));
                                                                                                                                                        this.binding.favoriteButton.setOnClickListener(new ActionClickListener(this, 2));

                                                                                                                                                        // All four icons get the same instance, so any
                                                                                                                                                        // per-icon behavior has to come from the clicked
                                                                                                                                                        // view passed to it.
                                                                                                                                                        View icon = this.binding.sentenceIcon;
                                                                                                                                                        IconClickListener clickListener = this.clickListener;
                                                                                                                                                        icon.setOnClickListener(clickListener);
                                                                                                                                                        this.binding.speakIcon.setOnClickListener(clickListener);
                                                                                                                                                        this.binding.noteIcon.setOnClickListener(clickListener);
                                                                                                                                                        this.binding.shareIcon.setOnClickListener(clickListener);
                                                                                                                                                        // Returning here skips the throw below, which is
                                                                                                                                                        // reached only when a required view is missing.
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                            }
                                                                                                                                    }
                                                                                                                            }
                                                                                                                    }
                                                                                                            }
                                                                                                    }
                                                                                            }
                                                                                    }
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }

                // getResourceName turns the saved ID into its resource name for the message; it
                // throws Resources.NotFoundException instead if the ID is unknown.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                    .getResourceName(id)));

            }

        @Override
        public final void N(boolean isVisibleToUser)
            {
                // The superclass call always runs; the extra work below depends on the argument.
                super.N(isVisibleToUser);

                if(isVisibleToUser)
                    {
                        // C runs again only when the argument is true and g is at least 7; C then
                        // applies its own N check before writing history.
                        if(this.g >= 7)
                            {
                                this.C();
                            }
                    }
            }

        /**
         * Builds a new SearchHistoryEntry on every call, holding the current word and time, and
         * hands it to G on the view model's Realm between b and m.
         */
        public final void saveHistory()
            {
                WordViewModel viewModel = this.viewModel;
                // This local holds only the word string and shadows the field of the same name
                // inside this method.
                String wordItem = this.wordItem.word;

                Realm curRealm = (Realm)viewModel.database.realm;
                curRealm.b();

                // System.currentTimeMillis counts milliseconds since the Unix epoch, so two
                // entries made within the same millisecond share a timestamp.
                long now = System.currentTimeMillis();
                SearchHistoryEntry item = new SearchHistoryEntry(0);
                if(item instanceof RealmObjectProxy)
                    {
                        ((RealmObjectProxy)item).b();
                    }
                item.text = wordItem;
                item.timestamp = now;
                curRealm.G(item);
                curRealm.m();
            }

        /**
         * Reads binding, so it may only run after G; G calls it once a stored note has been
         * loaded.
         */
        public final void updateNote()
            {
                this.binding.noteView.setText(this.noteText);

                // A note of only spaces still has a length above zero and is shown.
                if(this.noteText.length() > 0)
                    {
                        this.binding.noteView.setVisibility(View.VISIBLE);
                    }
                else
                    {
                        this.binding.noteView.setVisibility(View.GONE);
                    }
            }

        @Override
        public final void u(final Activity activity)
            {
                this.J = true;
                // The cast is applied to hostActivity, not to the activity argument. If v has not
                // run, hostActivity is null, the cast of null succeeds, and listener stays null.
                this.listener = (WordDetailListener)this.hostActivity;
            }

        /**
         * Both casts throw ClassCastException unless the context is an AppCompatActivity that also implements
         * WordDetailListener.
         */
        @Override
        public final void v(final Context context)
            {
                super.v(context);
                hostActivity = (AppCompatActivity)context;
                listener = (WordDetailListener)context;
            }

        @Override
        public final void w(Bundle savedInstanceState)
            {
                super.w(savedInstanceState);

                // The arguments bundle is read from the field m. Without a bundle, wordItem stays
                // null and G throws NullPointerException when it reads the word.
                Bundle arg = this.m;

                if(arg != null)
                    {
                        // The key must match the one the caller stores; a value of another type
                        // throws ClassCastException on this cast.
                        wordItem = (WordEntry)arg.getSerializable("StaticWord");
                    }
            }

        @Override
        public final View x(LayoutInflater inflater, ViewGroup container)
            {
                // Passing false as attachToRoot keeps the view out of container, which only
                // supplies layout parameters; the caller adds the returned view.
                View view = inflater.inflate(2131492926, container, false);

                // Scoping the provider to hostActivity returns the same WordViewModel to every
                // fragment that asks this activity's provider. WordListFragment instead scopes its
                // view model to itself.
                this.viewModel =
                    new ViewModelProvider(this.hostActivity).get(WordViewModel.class);
                // Every Realm query in this class reads viewModel.database.realm, so this
                // assignment has to happen before G and saveHistory run.
                this.viewModel.database = DataSource.open();

                return view;
            }
    }
