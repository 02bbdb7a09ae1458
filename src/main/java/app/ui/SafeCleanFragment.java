/*
 * Builds the safe-clean tab. It inflates the layout, keeps references to the views other classes
 * touch, starts a background task, and wires five views to SafeCardClickListener by index.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.task.TaskRunner;

import com.galnonex.brzyeec.R;

public class SafeCleanFragment extends Fragment {
    public TextView percentageText;
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    public long junkSizeKb = 0;
    public ConstraintLayout cleanLayout;
    public CardView processCard;
    public CardView photoCard;
    public CardView similarCard;
    public CardView speakerCard;
    /**
     * Public so SafeCardClickListener can hide it when the photo card is tapped.
     */
    public ImageView redDot1;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_safe, viewGroup, false);
        ImageView junkIconImage = root.findViewById(R.id.iv_junk_icon);
        this.percentageText = root.findViewById(R.id.tv_percentage);
        TextView mbText = root.findViewById(R.id.tv_mb);
        TextView junkDescText = root.findViewById(R.id.tv_junk_desc);
        this.cleanLayout = root.findViewById(R.id.cl_clean);
        TextView cleanText = root.findViewById(R.id.tv_clean);
        this.processCard = root.findViewById(R.id.card_process);
        this.photoCard = root.findViewById(R.id.card_photo);
        this.similarCard = root.findViewById(R.id.card_similar);
        this.speakerCard = root.findViewById(R.id.card_speaker);
        this.redDot1 = root.findViewById(R.id.iv_red1);
        // TaskRunner with code 17 runs on a new thread, so onCreateView returns without waiting
        // for it. It starts before the listeners are set, so its work may still be running at the
        // first tap.
        new Thread(new TaskRunner(this, 17)).start();
        this.cleanLayout.setOnClickListener(new SafeCardClickListener(this, 0));
        this.processCard.setOnClickListener(new SafeCardClickListener(this, 1));
        this.photoCard.setOnClickListener(new SafeCardClickListener(this, 2));
        this.similarCard.setOnClickListener(new SafeCardClickListener(this, 3));
        // Index 4 matches no explicit case, so the speaker card falls to the listener's default
        // browser branch.
        this.speakerCard.setOnClickListener(new SafeCardClickListener(this, 4));
        return root;
    }
}
