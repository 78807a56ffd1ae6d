/*
 * Shows the start layout and opens the settings screen from its one button.
 */
package com.torbeto.emptyfoldercleanerremoveemptyfolders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main screen, opened by the splash. Its Settings button opens NTMVRAOATAN_SettingsActivity.
 */
public class NTMVRAOATAN_StartMainActivity extends AppCompatActivity {

    Button btnSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ntmvraoatan_activity_start_main);
        // Returns null if the layout has no btnSettings view, and the next line would then throw.
        btnSettings = findViewById(R.id.btnSettings);

        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished, so back from settings returns here.
                startActivity(new Intent(NTMVRAOATAN_StartMainActivity.this, NTMVRAOATAN_SettingsActivity.class));
            }
        });
    }
}
