// A small working replacement for AutoTypeTextView, which no registry here serves: a TextView that
// types its text out, one character each setTypingSpeed milliseconds.
package com.dragankrstic.autotypetextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoTypeTextView extends AppCompatTextView {
    private CharSequence fullText = "";
    private int typed;
    private int typingSpeed;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            if (typed < fullText.length()) {
                typed++;
                setText(fullText.subSequence(0, typed));
                postDelayed(this, typingSpeed);
            }
        }
    };

    public AutoTypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTypingSpeed(int typingSpeed) {
        this.typingSpeed = typingSpeed;
        removeCallbacks(typeNext);
        fullText = getText().toString();
        typed = 0;
        setText("");
        post(typeNext);
    }
}
