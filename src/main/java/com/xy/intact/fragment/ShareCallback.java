/*
 * Receives share info for one video and shows the fragment's share popup. The popup sits at the
 * bottom of the pager, has the video and poster data, and dims the background to half alpha. The
 * fragment, position, view and video are kept so that ShareOptionListener can act on this share.
 * Failure shows nothing.
 */
package com.xy.intact.fragment;

import android.view.Gravity;
import android.widget.TextView;

import com.xy.intact.networds.responses.ShareResponse;
import com.xy.intact.networds.responses.VideoResponse;

import unnamed.ResponseCallback;
import unnamed.SharePopup;

public class ShareCallback implements ResponseCallback<ShareResponse> {

    public final FullChildFragment fragment;
    public final int position;
    public final TextView view;
    public final VideoResponse video;

    public ShareCallback(FullChildFragment fragment, int position, TextView view,VideoResponse video) {
        this.fragment = fragment;
        this.position = position;
        this.view = view;
        this.video = video;
    }

    @Override
    public void onSuccess(ShareResponse poster, String msg) {
        // The popup is created once; its listener is set for each share, so it acts on this share's
        // position and view.
        if (fragment.shareDialog == null) {
            fragment.shareDialog = new SharePopup(fragment.getActivity());
        }
        fragment.shareDialog.setOnConfirmListener(new ShareOptionListener(this));
        fragment.shareDialog.setData(video, poster);
        fragment.shareDialog.setBackgroundAlpha(fragment.getActivity(), 0.5f);
        fragment.shareDialog.showAtLocation(fragment.getFragmentBinding().viewPager, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void failed(String code, String message) {

    }
}
