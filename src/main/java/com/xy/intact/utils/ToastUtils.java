/*
 * Shows short toasts through the application Context from MyApplication.getInstance(): one plain
 * system toast and three centered toasts built from inflated layouts. The custom ones follow the
 * same steps of inflating a layout, filling its text or image views, then attaching it to a new
 * Toast with center gravity and LENGTH_SHORT.
 */
package com.xy.intact.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.xy.intact.MyApplication;
import com.xy.intact.R;

/**
 * Icon+标题+描述
 * <p>
 * 1.Icon+文字
 * 2.仅文字
 * 3.金币数+
 */
public class ToastUtils {
    public static void showToast(String message) {
        MyApplication mContext = MyApplication.getInstance();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

    }

    public static void showIconToast(String message, String title, int resId) {
        Context mContext = MyApplication.getInstance();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with a null parent gives the layout's root no parent layout params; the Toast
        // then holds the view itself.
        View view = inflater.inflate(R.layout.common_icon_toast, null);
        TextView iconTitle = view.findViewById(R.id.iconTitle_toast);
        TextView iconMessage = view.findViewById(R.id.iconMessage_toast);
        ImageView iconImg = view.findViewById(R.id.iconImg_toast);
        iconTitle.setText(title);
        iconMessage.setText(message);
        iconTitle.setText(title);
        // resId should be a drawable resource id for the icon.
        iconImg.setImageResource(resId);
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();

    }


    /**
     * 金币增加toast+
     *
     * @param num 增加数额
     */
    public static void showPlusToast(String num) {
        Context mContext = MyApplication.getInstance();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Reuses the icon layout but fills only the title, so the message and image views show
        // whatever the layout itself defines.
        View view = inflater.inflate(R.layout.common_icon_toast, null);
        TextView iconTitle = view.findViewById(R.id.iconTitle_toast);
        // A num of "50" shows as "+50"; callers pass the amount already formatted as text.
        iconTitle.setText("+" + num);
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * 仅文字提示
     *
     * @param message 提示文字
     */
    public static void showSimpleToast(String message) {
        Context mContext = MyApplication.getInstance();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // This layout also has a view with id iconTitle_toast, which receives the message.
        View view = inflater.inflate(R.layout.common_simple_toast, null);
        TextView iconTitle = view.findViewById(R.id.iconTitle_toast);
        iconTitle.setText(message);
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

}
