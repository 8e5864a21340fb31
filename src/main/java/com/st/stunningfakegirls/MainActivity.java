/*
 * Collects the settings for a staged incoming call: caller name and number, a caller picture, a
 * ring duration from a spinner, and ringtone and vibrate toggles. Another screen can prefill it
 * from a GalleryItem passed as the "object" extra. Picture selection runs through the inherited
 * permission flow: onPermissionGranted opens the gallery for code 123 and otherwise the camera,
 * asking for storage write access first if it is missing. onActivityResult scales the returned
 * image with ImageUtils, keeps its path in imagePath and shows it. Click and toggle handling is
 * delegated to listener classes that receive this activity.
 */
package com.st.stunningfakegirls;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.InterstitialAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen for setting up a custom call: caller name, number, picture, ring duration, and ringtone
 * and vibrate choices.
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Path of the file handed to the camera. It is set before launch and read back when result 103
     * arrives.
     */
    private String currentPicturePath;
    LinearLayout progressLayout;
    GalleryItem contact;
    ToggleButton vibrateToggle, ringtoneToggle;
    EditText nameEdit, numberEdit;
    String selectedDuration;
    List<String> durations;
    Button callButton;
    CircleImageView callerImage;

    /**
     * Drawable id of a preset picture, reset to 0 whenever a camera or gallery image is chosen.
     */
    int selectedImageId;
    String imagePath;
    /**
     * Set in onCreate and passed to ImageUtils.saveScaledImage as its context.
     */
    public Activity activity;

    boolean isRinging = false, isVibrated = false;


    /**
     * Returns a folder named after the app inside public Pictures. Returns null when external
     * storage is not mounted or the folder cannot be created.
     */
    private File getPictureDirectory() {
        File pictureDirectory = null;
        String pictureDirectoryStr = Environment.DIRECTORY_PICTURES;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Get the directory for the user's public pictures directory.
            pictureDirectory = new File(Environment.getExternalStoragePublicDirectory(
                    pictureDirectoryStr), getResources().getString(R.string.app_name));
            // mkdirs also returns false when the folder already exists, so existence is checked
            // before giving up.
            if (!pictureDirectory.mkdirs()) {
                if (!pictureDirectory.exists()) {
                    return null;
                }
            }
        }
        return pictureDirectory;
    }

    @Override
    public void onPermissionGranted(int requestCode, String permission) {
        Log.e("MainActivity", "onPermissionGranted: " + requestCode);
        // Code 123 means gallery. The pick intent is launched only if some activity can handle it,
        // so on a device without one nothing happens.
        if (requestCode == 123) {
            PackageManager pm = getPackageManager();
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            List<ResolveInfo> list = pm.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);

            if (list.size() > 0) startActivityForResult(intent, 104);
        } else {
            // A later grant for code 143 comes back into this method and lands in this same camera
            // branch.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.e("MainActivity", "Need to Ask Permission");
                requestPermission(143, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                try {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri capturedPictureUri = null;
                    File pictureFile = createImageFile();
                    Log.d(getClass().getName(), "image path===  " + (pictureFile != null ? pictureFile.getAbsolutePath() : null));

                    // Without a file the camera is still launched, but with no EXTRA_OUTPUT, and
                    // currentPicturePath keeps its old value.
                    if (pictureFile != null) {
                        capturedPictureUri = FileProvider.getUriForFile(this,
                                "com.st.stunningfakegirls.provider",
                                pictureFile);
                        currentPicturePath = pictureFile.getAbsolutePath();
                        //now that we have initialized a picture file, put it's uri in the intent we're constructing
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                capturedPictureUri);

                    }
                    startActivityForResult(cameraIntent, 103);
                } catch (Exception e) {
                    Log.e(MainActivity.class.getName(), e.getMessage());
                }
            }
        }

    }

    /**
     * Creates an empty, uniquely named .jpg to receive the camera output, and returns null on any
     * failure.
     */
    public File createImageFile() {
        try {
            File pictureDir = getPictureDirectory();
            // The name prefix is IMG_ plus the local time as yyyyMMdd_HHmmss plus an underscore,
            // and createTempFile appends a unique part and the .jpg suffix. A null directory from
            // getPictureDirectory makes createTempFile use the system temp folder.
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "IMG_" + timestamp + "_";
            return File.createTempFile(imageFileName, ".jpg", pictureDir);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a previously chosen picture stays.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {

            case 103: // TAKE PICTURE

                selectedImageId = 0;
                Log.d(MainActivity.class.getName(), "currentPicturePath==========  " + currentPicturePath);
                try {
                    // The capture is read from the file path saved before launch, not from the
                    // result intent.
                    Uri imageUri = Uri.fromFile(new File(currentPicturePath));
                    // saveScaledImage returns the path of the scaled copy, which becomes imagePath
                    // and is decoded for the preview.
                    imagePath = ImageUtils.saveScaledImage(imageUri, activity);

                    Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
                    callerImage.setImageBitmap(myBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("MainActivity", "onActivityResult:Exception TAKE_PICTURE " + e);
                }

                break;

            case 104:

                // Gallery result: the picked content Uri comes in data, and a null intent is
                // ignored.
                if (data != null) {
                    selectedImageId = 0;
                    Uri imageUri = data.getData();
                    try {
                        imagePath = ImageUtils.saveScaledImage(imageUri, activity);
                        Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
                        callerImage.setImageBitmap(myBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("MainActivity", "onActivityResult: Exception REQUEST_CODE_ATTACH_IMAGE " + e);
                    }
                }
                break;


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears this class's own interstitialAd field. BaseActivity's field of the same name is
        // private and separate.
        interstitialAd = null;

    }

    InterstitialAd interstitialAd = null;
    boolean adPending = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this comes before the
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.fragment_main);
        activity = MainActivity.this;

        Log.e("Check Alex", getIntent().getBooleanExtra("dontload", false)+"");
        progressLayout = findViewById(R.id.progressLayout);
        progressLayout.setVisibility(View.VISIBLE);
        Handler mHandler = new Handler();
        // The progress overlay shown just above is handed to HideViewRunnable, which runs 3
        // seconds later on the main thread.
        mHandler.postDelayed(new HideViewRunnable(this), 3000L);

        ringtoneToggle = findViewById(R.id.muteButton);
        vibrateToggle = findViewById(R.id.vibrateButton);

        // Both toggles start checked. Setting them before the listeners are attached keeps this
        // initial state from reaching VibrateCheckListener and RingtoneCheckListener.
        vibrateToggle.setChecked(true);
        ringtoneToggle.setChecked(true);

        vibrateToggle.setOnCheckedChangeListener(new VibrateCheckListener(this));

        ringtoneToggle.setOnCheckedChangeListener(new RingtoneCheckListener(this));

        callButton = this.findViewById(R.id.btn);

        nameEdit = this.findViewById(R.id.nameTxt);
        numberEdit = this.findViewById(R.id.numberTxt);
        callerImage = findViewById(R.id.callerImg);


        contact = (GalleryItem) getIntent().getSerializableExtra("object");
        // Prefills from the passed GalleryItem: its getImage() value goes into the number field
        // and its drawable id becomes the picture.
        if (contact != null) {
            numberEdit.setText(contact.getImage());
            nameEdit.setText(contact.getName());
            callerImage.setImageResource(contact.getImageId());
            selectedImageId = contact.getImageId();

        }

        // Labels shown in the spinner; onItemSelected stores the chosen label itself, e.g. "30
        // Sec" at position 3.
        durations = new ArrayList<>();
        durations.add("5 Sec");
        durations.add("10 Sec");
        durations.add("15 Sec");
        durations.add("30 Sec");
        durations.add("60 Sec");
        durations.add("120 Sec");

        // Spinner element
        Spinner spinner = findViewById(R.id.spinner);

        // Spinner item selection Listener
        spinner.setOnItemSelectedListener(this);


        // array adapter
        ArrayAdapter<String> alAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, durations);
        alAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(alAdapter);

        callerImage.setOnClickListener(new PicOptionsClickListener(this));

        callButton.setOnClickListener(new StartCallClickListener(this));


    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The spinner also reports its initial selection, so selectedDuration starts as "5 Sec"
        // without any user action.
        String item = durations.get(position);

        try {
            // If the cast or setTextColor throws, for instance when view is null, the exception is
            // caught before selectedDuration is updated, so it keeps its previous value.
            TextView v = (TextView) view;
            v.setTextColor(Color.BLACK);
            selectedDuration = item;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared each time the screen comes back to the foreground.
        adPending = false;
    }

}
