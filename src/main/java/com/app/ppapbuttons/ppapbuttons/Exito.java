/*
 * Plays a closing song as soon as the screen is created and shows one button that opens
 * MainActivity; the player built in onCreate lives until onDestroy releases it, so those two calls
 * bracket its use.
 */
package com.app.ppapbuttons.ppapbuttons;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Exito extends AppCompatActivity {

    private MediaPlayer mp;
    private Button volver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exito);

        mp = MediaPlayer.create(this, R.raw.cancionfinal);
        mp.start();

        volver = findViewById(R.id.button);

        volver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(Exito.this, MainActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player started in onCreate once this screen goes away.
        mp.release();
    }
}
