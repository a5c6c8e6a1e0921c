/*
 * Builds the body of an anchored dialog offering five connect groups, each a cell with a label, an
 * icon and a click handler that reports one ConnectQueue value to the listener. getContent
 * inflates the cells first, measures each at its natural size to fix the column width, then adds
 * them in a display order that differs from creation order, with thin separators between rows. The
 * listener is held in a plain field and read at click time, so it may be set before or after the
 * content is built.
 */
package com.renvinia.clzscanner.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvinia.clzscanner.R;
import com.renvinia.clzscanner.databinding.ConnectPickerCellBinding;
import com.renvinia.clzscanner.util.AnchoredDialogFragment;
import com.renvinia.clzscanner.util.DisplayUtils;

import java.util.Iterator;
import java.util.List;

public final class ConnectAppPickerDialogFragment
        extends AnchoredDialogFragment {
    /**
     * The five cell bindings are filled in by getContent and stay null until it runs.
     */
    private ConnectPickerCellBinding bookBinding;
    private ConnectPickerCellBinding comicBinding;
    private ConnectPickerCellBinding gameBinding;
    private ConnectPickerCellBinding movieBinding;
    private ConnectPickerCellBinding musicBinding;
    private Listener listener;
    private LinearLayout container;


    /**
     * Returns a new 1dp-high divider spanning the parent's width with 4dp inset on each side; a
     * new view is needed per gap because a view can be added to only one parent.
     */
    private final View getNewSeparator() {
        View view = new View(this.getContext());
        view.setBackgroundColor(view.getResources().getColor(R.color.dividerColor));
        DisplayUtils.Companion dc = DisplayUtils.Companion;
        ViewGroup.MarginLayoutParams lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dc.convertDpToPixel(1));
        int dp4 = dc.convertDpToPixel(4);
        lpp.setMargins(dp4, 0, dp4, 0);
        view.setLayoutParams(lpp);
        return view;
    }

    @Override
    public View getContent(ViewGroup parent) {
        int maxWidth;
        Iterator iterator;
        ConnectPickerCellBinding pickerBinding;

        LinearLayout layout = new LinearLayout(this.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        this.container = layout;
        // Inflated with attachToRoot false, so the cell gets layout params from the container but
        // is not yet a child; cells are added only after all widths are known.
        ConnectPickerCellBinding binding = ConnectPickerCellBinding.inflate(LayoutInflater.from(this.getContext()), container, false);
        binding.textView.setText("Books");
        binding.imageView.setImageResource(R.drawable.details_book_white);
        binding.getRoot().setOnClickListener((View view) -> {
            // The listener is read when the click happens, so a click before setListener, or after
            // it is cleared to null, does nothing.
            Listener listener = this.listener;
            if (listener != null) {
                listener.didPickConnectApp(ConnectQueue.BOOK);
            }
        });

        bookBinding = binding;

        binding = ConnectPickerCellBinding.inflate(LayoutInflater.from(this.getContext()), container, false);
        binding.textView.setText("Comics");
        binding.imageView.setImageResource(R.drawable.details_comic_white);
        binding.getRoot().setOnClickListener((View view) -> {
            Listener listener = this.listener;
            if (listener != null) {
                listener.didPickConnectApp(ConnectQueue.COMIC);
            }
        });

        comicBinding = binding;

        binding = ConnectPickerCellBinding.inflate(LayoutInflater.from(this.getContext()), container, false);
        binding.textView.setText("Games");
        binding.imageView.setImageResource(R.drawable.details_game_white);
        binding.getRoot().setOnClickListener((View view) -> {
            Listener listener = this.listener;
            if (listener != null) {
                listener.didPickConnectApp(ConnectQueue.GAME);
            }
        });

        gameBinding = binding;

        binding = ConnectPickerCellBinding.inflate(LayoutInflater.from(this.getContext()), container, false);
        binding.textView.setText("Movies");
        binding.imageView.setImageResource(R.drawable.details_movie_white);
        binding.getRoot().setOnClickListener((View view) -> {
            Listener listener = this.listener;
            if (listener != null) {
                listener.didPickConnectApp(ConnectQueue.MOVIE);
            }
        });

        movieBinding = binding;

        binding = ConnectPickerCellBinding.inflate(LayoutInflater.from(this.getContext()), container, false);
        binding.textView.setText("Music");
        binding.imageView.setImageResource(R.drawable.details_music_white);
        binding.getRoot().setOnClickListener((View view) -> {
            Listener listener = this.listener;
            if (listener != null) {
                listener.didPickConnectApp(ConnectQueue.MUSIC);
            }
        });

        musicBinding = binding;

        // The last element is the music binding, still held in the local variable.
        List pickBindings = java.util.Arrays.asList(
                new ConnectPickerCellBinding[]{
                        bookBinding, comicBinding, gameBinding, movieBinding, binding});

        // The container is as wide as the widest cell
        maxWidth = 0;
        iterator = pickBindings.iterator();
        while (true) {
            pickerBinding = null;
            if (!iterator.hasNext()) {
                break;
            }

            pickerBinding = (ConnectPickerCellBinding) iterator.next();
            // UNSPECIFIED in both directions lets each cell report the width its text and icon
            // need with no parent limit; for example widths of 120, 140, 110, 150 and 130 pixels
            // give maxWidth 150.
            pickerBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredWidth = pickerBinding.getRoot().getMeasuredWidth();
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
        }
        // Fixes the width to the widest cell so all rows line up. The height is WRAP_CONTENT.
        container.setLayoutParams(new ViewGroup.LayoutParams(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Display order is Comics, Movies, Books, Music, Games, with a separator between each
        // pair, giving nine children: five cells and four dividers.
        container.addView(comicBinding.getRoot());
        container.addView(this.getNewSeparator());
        container.addView(movieBinding.getRoot());
        container.addView(this.getNewSeparator());
        container.addView(bookBinding.getRoot());
        container.addView(this.getNewSeparator());
        container.addView(musicBinding.getRoot());
        container.addView(this.getNewSeparator());
        container.addView(gameBinding.getRoot());

        return container;

    }

    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the group whose cell was tapped; each tap calls it once, and the dialog is not
     * dismissed by this code.
     */
    public static interface Listener {
        public void didPickConnectApp(ConnectQueue group);
    }
}
