/*
 * Collects a product code and a suit photo before the order moves on to Stitching_Size.
 * selectImage starts the camera or the gallery, and the result comes back to onActivityResult.
 * There the bitmap is shown, compressed to JPEG and stored Base64 in the static image. The next
 * button checks that image and starts Stitching_Size with the caller's extras plus the code.
 * Stitching_Size's OK reply comes back to the same onActivityResult and refreshes userType and
 * intCode.
 */
package developer.app.mtm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The product code of the chosen brand's suit and a photo of it, kept Base64 in image for
 * Order_Booking.
 */
public class Brand_Product_Code extends AppCompatActivity {
    /**
     * Request codes 1 and 2 differ from each other and from the 3 used for Stitching_Size, so
     * onActivityResult can tell which screen replied.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int RESULT_LOAD_IMAGE = 2;
    /**
     * Static so other screens can read the encoded photo; empty means no photo has been chosen
     * yet.
     */
    public static String image = "";
    EditText productCode;
    Button suitPhoto, next;
    ImageView userSuitImage;
    int userType, intCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand__product_code);
        productCode = (EditText) findViewById(R.id.product_code);
        suitPhoto = (Button) findViewById(R.id.suit_photo);
        next = (Button) findViewById(R.id.next);
        userSuitImage = (ImageView) findViewById(R.id.suit_image);
        userType = getIntent().getIntExtra("User_Type", 0);
        intCode = getIntent().getIntExtra("userIntCode", 0);
        // Cleared on each creation, so a photo encoded for an earlier order cannot pass the check
        // in the next button.
        image = "";
        suitPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectImage();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Trimmed, so a code of only spaces counts as empty; the code is checked before
                // the photo, so with both missing only the code prompt shows.
                String userInputProductCode = productCode.getText().toString().trim();
                if (userInputProductCode.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Product Code", Toast.LENGTH_SHORT).show();
                } else if (image.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Suit Image", Toast.LENGTH_SHORT).show();
                } else {
                    Intent stitchingSize = new Intent(Brand_Product_Code.this, Stitching_Size.class);
                    stitchingSize.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));
                    stitchingSize.putExtra("stitchingOption", getIntent().getIntExtra("stitchingOption", 0));
                    stitchingSize.putExtra("selectBrand", getIntent().getIntExtra("selectBrand", 0));
                    stitchingSize.putExtra("productCode", userInputProductCode);
                    stitchingSize.putExtra("userIntCode", intCode);
                    stitchingSize.putExtra("User_Type", userType);
                    startActivityForResult(stitchingSize, 3);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        // The camera returns only a small thumbnail, in the data extra; a cancelled capture skips
        // this branch because of the RESULT_OK test.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == RESULT_LOAD_IMAGE && data != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Unable To Select Image Please Try Again!", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == RESULT_OK) {
            userType = data.getIntExtra("User_Type", 0);
            intCode = data.getIntExtra("userIntCode", 0);
        }
        if (bitmap != null) {
            userSuitImage.setImageBitmap(bitmap);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps the most detail; Base64.DEFAULT inserts line breaks into the
            // encoded text.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            image = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        }
    }

    private void selectImage() {
        // Without camera permission Utility requests it and no dialog opens; the user has to tap
        // again once it is granted.
        if (Utility.checkPermissionCamera(this)) {
            final CharSequence[] items = {"Take Image", "Select From Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select Suit Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        Intent takeImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Nothing happens when no app can handle the capture intent.
                        if (takeImage.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(takeImage, REQUEST_IMAGE_CAPTURE);
                        }
                    } else if (item == 1 && Utility.checkFilePermission(Brand_Product_Code.this)) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "Select Suit Image"), RESULT_LOAD_IMAGE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }
    }
}
