/*
 * Builds a Toast centred on screen whose view is inflated from the custom_toast layout, with the
 * message in its text view; the caller still has to call show().
 */
package app.helpers;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tachanfil.diariosuruguayos.R;

public abstract class ToastHelper {
    public static Toast makeToast(Context context, String message) {
        Toast toast = new Toast(context);
        // Inflated with no parent, so layout parameters from the layout's root element are not
        // applied.
        View toastView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, null);
        TextView tv = toastView.findViewById(R.id.tv_toast_message);
        tv.setText(message);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
