/*
 * Screen where a tailoring customer either goes on to enter measurements or attaches a photo of a
 * sample suit before choosing a stitching type. The sample-suit button opens a chooser that starts
 * the camera or a gallery picker. onActivityResult turns the returned bitmap into a Base64 JPEG,
 * shows it and reveals the OK button. OK requires that image, publishes it through UserSuitImage,
 * and forwards the extras this screen received to Stitching_Type. Back and up finish this screen
 * with a result intent carrying the user type and code.
 */
package developer.app.mtm;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Stitching_Size extends AppCompatActivity {

    /**
     * Request code for the gallery pick. It differs from the camera code so onActivityResult can
     * tell the two results apart.
     */
    private static final int RESULT_LOAD_IMAGE = 2;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    static final int REQUEST_IMAGE_CAPTURE = 7;
    /**
     * Static, so Order_Booking can send it. Each new instance starts without an image, so the OK
     * check below wants an image picked on this screen.
     */
    public static String image = "";
    Button provideSampleSuit,inputSizes,existingSizes,ok;
    EditText anyAdditionalInfo;
    ImageView userSuitImage;
    /**
     * Copied from the User_Type static fields in onCreate and added to every intent this screen
     * sends.
     */
    int userType,intCode;
    /**
     * Latest image from the camera or gallery. OK encodes it again before handing it on.
     */
    Bitmap bitmap;
    /**
     * Records which path was taken last: 0 when going to size input, 1 when continuing with a
     * sample suit image.
     */
    public static int stitchType = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.stitching__size);
        // The up arrow this enables reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        inputSizes = (Button)findViewById(R.id.provide_input_size);
        existingSizes = (Button)findViewById(R.id.existing_size);
        provideSampleSuit = (Button)findViewById(R.id.sample_suit);
        ok = (Button)findViewById(R.id.ok);
        userSuitImage = (ImageView)findViewById(R.id.suit_image);
        anyAdditionalInfo = (EditText)findViewById(R.id.additional_info);
        userType = User_Type.userType;
        intCode = User_Type.intCode;
        image = "";
        inputSizes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                stitchType = 0;
                Intent inputSize = new Intent(Stitching_Size.this,Input_Size.class);
                // Extras from the previous screen are passed on unchanged. A missing int arrives
                // as 0 and a missing string as null.
                inputSize.putExtra("userloginPhoneNumber",getIntent().getStringExtra("userloginPhoneNumber"));
                inputSize.putExtra("stitchingOption",getIntent().getIntExtra("stitchingOption", 0));
                inputSize.putExtra("selectBrand",getIntent().getIntExtra("selectBrand", 0));
                inputSize.putExtra("productCode",getIntent().getStringExtra("productCode"));
                inputSize.putExtra("userIntCode",intCode);
                inputSize.putExtra("User_Type",userType);
                // The size type comes from the button's content description, which must hold an
                // integer string or parseInt throws.
                inputSize.putExtra("stitchingSizeType", Integer.parseInt(inputSizes.getContentDescription().toString()));
                inputSize.putExtra("anyAdditionalInfo",anyAdditionalInfo.getText().toString());
                startActivity(inputSize);
            }
        });
        existingSizes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"This Option Is Currently Unavailable",
                        Toast.LENGTH_SHORT).show();
            }
        });
        provideSampleSuit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectImage();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // image is filled only by a successful camera or gallery result in
                // onActivityResult, so this blocks OK until a photo has been taken or picked here.
                if (image.isEmpty() ) {
                    Toast.makeText(getApplicationContext(),"Please Select Suit Image",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Stores the Base64 JPEG of the current bitmap in the static
                    // UserSuitImage.suitImage field.
                    UserSuitImage.suitImage = getStringImage(bitmap);
                    stitchType = 1;
                    Intent stitchingType = new Intent(Stitching_Size.this,Stitching_Type.class);
                    stitchingType.putExtra("userloginPhoneNumber",getIntent().getStringExtra("userloginPhoneNumber"));
                    stitchingType.putExtra("stitchingOption",getIntent().getIntExtra("stitchingOption", 0));
                    stitchingType.putExtra("selectBrand",getIntent().getIntExtra("selectBrand", 0));
                    stitchingType.putExtra("productCode",getIntent().getStringExtra("productCode"));
                    stitchingType.putExtra("userIntCode",intCode);
                    stitchingType.putExtra("User_Type",userType);
                    // Same extras as the size-input path, but the size type is read from the OK
                    // button's own content description.
                    stitchingType.putExtra("stitchingSizeType", Integer.parseInt(ok.getContentDescription().toString()));
                    stitchingType.putExtra("anyAdditionalInfo",anyAdditionalInfo.getText().toString());
                    startActivity(stitchingType);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.stitching_size, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home menu item starts Home with the user identity. The result only matters if this
        // screen was started for a result, and this screen stays on the stack because it is not
        // finished.
        if (item.getItemId() == R.id.home4) {
            Intent home = new Intent(this, Home.class);
            home.putExtra("User_Type",userType);
            home.putExtra("userIntCode",intCode);
            setResult(RESULT_OK, home);
            startActivity(home);

        } else if(item.getItemId() == android.R.id.home){
            Intent brandProductCode = new Intent(this, Brand_Product_Code.class);
            brandProductCode.putExtra("User_Type",userType);
            brandProductCode.putExtra("userIntCode",intCode);
            setResult(RESULT_OK, brandProductCode);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // super is not called. Instead the screen finishes with a result intent aimed at
        // Brand_Product_Code that carries the user type and code.
        Intent brandProductCode = new Intent(this, Brand_Product_Code.class);
        brandProductCode.putExtra("User_Type",userType);
        brandProductCode.putExtra("userIntCode",intCode);
        setResult(RESULT_OK, brandProductCode);
        finish();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without an output URI, the camera app returns a small thumbnail bitmap in the "data"
        // extra.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmap = (Bitmap) extras.get("data");
            userSuitImage.setImageBitmap(bitmap);
            image = getStringImage(bitmap);
            ok.setVisibility(View.VISIBLE);

        } else if (requestCode == RESULT_LOAD_IMAGE && data != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                userSuitImage.setImageBitmap(bitmap);
                image = getStringImage(bitmap);
                ok.setVisibility(View.VISIBLE);
            }
            catch (final IOException e) {
                // On a read failure the stack trace is printed and a toast is shown. The bitmap,
                // image and OK button stay as they were.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Unable To Select Image Please Try Again!",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }
    private void selectImage() {
        // The dialog is offered only if the camera permission check passes. Otherwise nothing is
        // shown.
        final boolean result = Utility.checkPermissionCamera(Stitching_Size.this);
        if(result) {
            final CharSequence[] items = {"Take Image", "Select From Gallery", "Cancel"};

            AlertDialog.Builder builder = new AlertDialog.Builder(Stitching_Size.this);
            builder.setTitle("Select Suit Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Take Image")) {
                        // result is the camera permission value captured from the enclosing
                        // method.
                        if (result) {
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // If no installed app handles image capture, resolveActivity returns
                            // null and the tap does nothing.
                            if (takePictureIntent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
                                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                            }
                        }
                    } else if (items[item].equals("Select From Gallery")) {
                        // Picking from the gallery needs its own file permission check. This local
                        // result hides the outer camera one.
                        boolean result = Utility.checkFilePermission(Stitching_Size.this);
                        if (result) {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select Suit Image"), RESULT_LOAD_IMAGE);
                        }
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }
    }
    /**
     * Compresses the bitmap to JPEG at quality 100 and Base64-encodes the bytes. With
     * Base64.DEFAULT the output is wrapped with line breaks. A null bitmap yields an empty string,
     * so the OK check keeps rejecting.
     */
    public String getStringImage(Bitmap bmp){
        String encodedImage = "";
        if(bmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
        return encodedImage;
    }
}
