/*
 * Shows a message twice: first as a standard short toast, then as a long toast centered
 * vertically. The second toast uses the toast layout, with the given image and 16sp text.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast {

    public static void showToast(Context ctx, String message, int imageResourceId) {

        Toast to = Toast.makeText(ctx, message, Toast.LENGTH_SHORT);
        to.show();

        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view goes to Toast.setView instead of into a view
        // hierarchy.
        View toastView = inflater.inflate(R.layout.toast, null);
        ImageView imageView = toastView.findViewById(R.id.image);
        imageView.setImageResource(imageResourceId);
        TextView textView = toastView.findViewById(R.id.text);
        textView.setTextSize(16);
        textView.setText(message);
        Toast customToast = new Toast(ctx);
        customToast.setGravity(Gravity.CENTER_VERTICAL, 0 ,0);
        customToast.setDuration(Toast.LENGTH_LONG);
        customToast.setView(toastView);
        customToast.show();

    }
}
