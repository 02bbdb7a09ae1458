/*
 * A RecyclerView adapter for the first-run guide pages, indexed into the launch activity's titles,
 * descriptions and bannerIcons arrays. Each bind starts a five-second countdown on the page's
 * start button; at zero the button clicks itself, and ItemClickListener, given the adapter, the
 * timer, the position and mode 3, handles both real and automatic clicks.
 */
package splash;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;

import largefile.ItemClickListener;

/**
 * The first-run guide pages (titles, descriptions and banners of the splash). A page's start
 * button counts down and presses itself at zero; a press stops the count.
 */
public final class GuideHolder extends RecyclerView.Adapter<GuideHolder.Page> {
    public final BreezyCleanLaunch launch;

    public GuideHolder(BreezyCleanLaunch launch) {
        this.launch = launch;
    }

    public static final class Page extends RecyclerView.ViewHolder {
        public final ImageView banner;
        public final TextView title;
        public final TextView description;
        public final TextView start;

        public Page(View view) {
            super(view);
            banner = view.findViewById(R.id.iv_guide_banner);
            title = view.findViewById(R.id.tv_guide_title);
            description = view.findViewById(R.id.tv_guide_desc);
            start = view.findViewById(R.id.tv_guide_start);
        }
    }

    @Override
    public final Page onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Page(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false));
    }

    @Override
    public final void onBindViewHolder(Page page, int position) {
        // titles sets the page count, so bannerIcons and descriptions must be at least as long.
        page.banner.setImageResource(launch.bannerIcons[position]);
        page.title.setText(launch.titles[position]);
        page.description.setText(launch.descriptions[position]);
        // Read once per bind and reused as the prefix for every tick's text.
        String start = launch.getString(R.string.guide_start);
        page.start.setText(start);
        // 5000 ms in total with a tick every 1000 ms; a new timer is built on every bind.
        CountDownTimer countDown = new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(long left) {
                // left is in milliseconds and is rounded up to whole seconds: 4990 shows "(5)" and
                // 10 shows "(1)".
                page.start.setText(start + " (" + (left + 999) / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // performClick runs the same listener as a real tap, so reaching zero acts like
                // pressing start.
                page.start.performClick();
            }
        };
        // The listener is set before countDown.start, so it is already in place by the time
        // onFinish clicks.
        page.start.setOnClickListener(new ItemClickListener(this, countDown, position, 3));
        countDown.start();
    }

    @Override
    public final int getItemCount() {
        return launch.titles.length;
    }
}
