/*
 * Builds a dialog from an inflated layout whose text, images, visibility and click handlers are
 * set on the Builder before the dialog exists. The Builder inflates the view and edits it in
 * place. build() then hands the view, the size, the outside-touch flag and an optional theme to
 * one of two private constructors. On first show, onCreate installs that view and applies the
 * stored pixel size and centre gravity to the window.
 */
package com.fendaria.sport.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomerDialog extends Dialog {
    private int height;
    private int width;
    private boolean cancelTouchout;
    private View view;
    private Context context;

    /**
     * Used when no theme was chosen. It copies the builder's size and flag values, so later
     * builder calls do not change this dialog's size or flag, though the view reference is the
     * same object the builder edited.
     */
    private CustomerDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.cancelTouchout = builder.cancelTouchout;
        this.view = builder.view;
    }


    private CustomerDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.cancelTouchout = builder.cancelTouchout;
        this.view = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Height and width go straight into the window params, so besides pixel counts the
        // platform constants MATCH_PARENT (-1) and WRAP_CONTENT (-2) also work. A size never set
        // on the builder stays 0.
        lp.height = this.height;
        lp.width = this.width;
        window.setAttributes(lp);
    }


    public static final class Builder {

        private Context context;
        private int height;
        private int width;
        private boolean cancelTouchout;
        private View view;
        /**
         * -1 marks that no theme was chosen, and build() tests for it.
         */
        private int resStyle = -1;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resView) {
            // Inflating with a null root drops the layout root's own size attributes, so the
            // window size comes from heightpx/widthpx instead. Calling view() again replaces the
            // view and loses the edits made to the earlier one.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder heightpx(int val) {
            height = val;
            return this;
        }

        public Builder widthpx(int val) {
            width = val;
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        /**
         * view() must be called first. A missing id makes findViewById return null and this throws
         * NullPointerException, whereas the setters below silently skip null or wrong-type views.
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public Builder setText(int viewRes, String text) {
            View view = this.view.findViewById(viewRes);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            return this;
        }


        public Builder setText(int viewRes, int textRes) {
            View view = this.view.findViewById(viewRes);
            if (view instanceof TextView) {
                ((TextView) view).setText(textRes);
            }
            return this;
        }

        /**
         * colorRes is a color resource id, resolved through the context's resources, not a packed
         * color value.
         */
        public Builder setTextColor(int viewRes, int colorRes) {
            View view = this.view.findViewById(viewRes);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(context.getResources().getColor(colorRes));
            }
            return this;
        }

        /**
         * false uses GONE, so the hidden view also gives up its space in the layout.
         */
        public Builder setVisibile(int viewRes, boolean visible) {
            View view = this.view.findViewById(viewRes);
            if (view != null) {
                if (visible)
                    view.setVisibility(View.VISIBLE);
                else
                    view.setVisibility(View.GONE);
            }
            return this;
        }

        public Builder setImageResource(int viewRes, int resId) {
            View view = this.view.findViewById(viewRes);
            if (view instanceof ImageView)
                ((ImageView) view).setImageResource(resId);
            return this;
        }

        public CustomerDialog build() {
            // Any value other than -1 is taken as a theme resource and passed to the themed
            // constructor.
            if (resStyle != -1) {
                return new CustomerDialog(this, resStyle);
            } else {
                return new CustomerDialog(this);
            }
        }
    }
}
