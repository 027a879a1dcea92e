/*
 * Handles the option chosen in the share popup by matching its label. Report opens a lazily
 * created dialog. Like calls likeVideo with the shared position and view. Dislike pauses playback,
 * removes the current item and replays the current index 100 ms later through ReshowRunnable. The
 * popup is dismissed after any option, including an unmatched one.
 */
package com.xy.intact.fragment;

import com.xy.intact.utils.ToastUtils;

import unnamed.ReportDialog;
import unnamed.ShareOption;
import unnamed.SharePopup;

public class ShareOptionListener implements SharePopup.ShareConfirmListener {
    
    public final ShareCallback callback;

    public ShareOptionListener(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm(String item) {
        if (item.equals(ShareOption.Report.getLabel())) {
            if (callback.fragment.reportDialog == null) {
                callback.fragment.reportDialog = new ReportDialog(callback.fragment.getActivity());
            }
            callback.fragment.reportDialog.show();
        } else if (item.equals(ShareOption.ZA.getLabel())) {
            // 点赞
            callback.fragment.likeVideo(callback.position, callback.view);
        } else if (item.equals(ShareOption.NO_LIKE.getLabel())) {
            // 不喜欢
            if (callback.fragment.videoView != null) callback.fragment.videoView.pause();
            // This removes currentPosition, not the shared position. Example: removing index 3 of
            // 6 moves the former index 4 into 3, which ReshowRunnable then plays.
            callback.fragment.videoAdapter.removeAt(callback.fragment.currentPosition);
            callback.fragment.getFragmentBinding().viewPager.postDelayed(new ReshowRunnable(this), 100);
            ToastUtils.showSimpleToast("将减少此类内容推荐");
        }
        callback.fragment.shareDialog.dismiss();
    }
}
