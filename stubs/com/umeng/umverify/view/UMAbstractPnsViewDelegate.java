// Stand-in for Umeng one-key login's extra-layout callback (com.umeng.umverify.view.UMAbstractPnsViewDelegate),
// which can't be had here: told the view inflated from the registered layout once it is on the page.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
