// Stand-in helper (no SDK of its own): the page the content-SDK stand-ins show, a list of plain video items that "plays" the chosen one.
package com.bytedance.standin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ContentListFragment extends Fragment {

    /** What the page tells its SDK stand-in. */
    public interface Player {
        /** The item plays: first is true when it starts, false when it goes on after a pause. */
        void onPlay(int position, boolean first);

        void onPause(int position);

        /** The user picks another item; wasPlaying tells whether the old one was playing. */
        void onMove(int from, int to, boolean wasPlaying);

        void onLike(int position, boolean liked);
    }

    public final List<String> titles = new ArrayList<>();
    public Player player;
    private int current;
    private boolean started;
    private boolean playing;
    private boolean hiddenByHost;
    private final List<Boolean> liked = new ArrayList<>();

    public static ContentListFragment of(List<String> titles, Player player) {
        ContentListFragment fragment = new ContentListFragment();
        fragment.titles.addAll(titles);
        for (int i = 0; i < titles.size(); i++) {
            fragment.liked.add(false);
        }
        fragment.player = player;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(inflater.getContext());
            TextView title = new TextView(inflater.getContext());
            title.setText(titles.get(i));
            title.setPadding(32, 32, 32, 32);
            title.setOnClickListener(v -> select(position));
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            final TextView like = new TextView(inflater.getContext());
            like.setText(liked.get(position) ? "已赞" : "赞");
            like.setPadding(32, 32, 32, 32);
            like.setOnClickListener(v -> {
                liked.set(position, !liked.get(position));
                like.setText(liked.get(position) ? "已赞" : "赞");
                if (player != null) {
                    player.onLike(position, liked.get(position));
                }
            });
            row.addView(like);
            list.addView(row);
        }
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hiddenByHost) {
            play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        hiddenByHost = hidden;
        if (hidden) {
            pause();
        } else {
            play();
        }
    }

    private void play() {
        if (player == null || playing || titles.isEmpty()) {
            return;
        }
        playing = true;
        boolean first = !started;
        started = true;
        player.onPlay(current, first);
    }

    private void pause() {
        if (player == null || !playing) {
            return;
        }
        playing = false;
        player.onPause(current);
    }

    private void select(int position) {
        if (player == null || position == current) {
            return;
        }
        boolean wasPlaying = playing;
        playing = false;
        player.onMove(current, position, wasPlaying);
        current = position;
        started = false;
        if (!hiddenByHost) {
            play();
        }
    }
}
