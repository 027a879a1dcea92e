// Stand-in for the GADownloading progress animation view (com.gastudio.downloadloadding.library), a library
// no registry here serves. The version dialog's layout holds one and the dialog only hides it, so it is a
// plain View that can be inflated.
package com.gastudio.downloadloadding.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GADownloadingView extends View {
    public GADownloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
