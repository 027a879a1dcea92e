package com.xy.intact.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An even gap of the given pixels around every cell of a grid.
 */
public class UniformSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public UniformSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Two neighbours' halves add up to the full space, and the grid edges get half. An odd
        // space loses a pixel: 15 gives 7 per side and 14 between cells.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
