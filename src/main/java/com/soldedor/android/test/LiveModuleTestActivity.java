/*
 * Test screen that takes an epoch in seconds and shows it as a reminder-style time. It then saves
 * the value in milliseconds as the test live-broadcast alert time in AppPreferences.
 */
package com.soldedor.android.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.utils.LiveBroadcastUtils;
import com.soldedor.android.utils.StringUtils;

public class LiveModuleTestActivity extends Activity{
    public EditText textView;
    public Button button;
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_module_test);

        textView = (EditText) findViewById(R.id.edit_text);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = textView.getText().toString();

                // Empty input only shows a toast and writes nothing.
                if(StringUtils.isNullOrEmpty(input)){
                    Toast.makeText(getBaseContext(), "enter epoch", Toast.LENGTH_LONG).show();
                }else{
                    long epoch;
                    try {
                        // Non-numeric or out-of-range text falls into the catch and becomes 0.
                        epoch = Long.parseLong(input);
                    }catch (Exception e){
                        Toast.makeText(getBaseContext(), "enter correct epoch", Toast.LENGTH_LONG).show();
                        epoch = 0;
                    }

                    // Zero is treated as invalid and gets no formatted toast.
                    if(epoch != 0){
                        String text = LiveBroadcastUtils.formatToTestTime(epoch);
                        Toast.makeText(getBaseContext(), text, Toast.LENGTH_LONG).show();
                    }

                    // Runs for every non-empty input, including invalid ones, so bad text stores
                    // 0. An input of 60 stores 60000.
                    AppPreferences.getInstance(getBaseContext()).
                        setTestLiveBroadcastAlertEpoch(LiveBroadcastUtils.formatToMilliSecond(epoch));
                }
            }
        });
    }
}
