/*
 * Shows the start screen and, when its button is tapped, starts the Game activity with an explicit
 * intent that carries no extras.
 */
package com.app.ppapbuttons.ppapbuttons;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

    private Button jugar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        jugar = findViewById(R.id.button);

        jugar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The intent names the target class directly, so no intent filter has to match.
                Intent i = new Intent(MainActivity.this, Game.class);
                startActivity(i);
            }
        });
    }
}
