/*
 * Builds a screen in code with no layout file: two stacked buttons in a vertical LinearLayout. The
 * first starts the game's feedback mail through the static AppActivity.ShareMail. The second calls
 * removeActivity on AppActivity's static _activiy and then finishes this screen. AdsTest expects
 * both screens to be finishing afterwards.
 */
package com.crazyplex.icecreamroll;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.cocos2dx.cpp.AppActivity;

// Shown when the player closes the game: send feedback, or leave the game.
public class Feedback extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        Button send = new Button(this);
        send.setText(R.string.feedback_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShareMail is static and does not take this screen. AdsTest finds its "Contact
                // Us" chooser among the game activity's started intents, not among this screen's.
                AppActivity.ShareMail();
            }
        });
        layout.addView(send);

        Button leave = new Button(this);
        leave.setText(R.string.feedback_leave);
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppActivity._activiy.removeActivity();
                finish();
            }
        });
        layout.addView(leave);
        setContentView(layout);
    }
}
