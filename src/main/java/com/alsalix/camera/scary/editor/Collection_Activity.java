package com.alsalix.camera.scary.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alsalix.camera.scary.editor.Data.FilePath;
import com.alsalix.camera.scary.editor.sticker_item.Item_Decoration;
import com.squareup.picasso.Picasso;

import java.io.File;

public class Collection_Activity extends AppCompatActivity {
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    ImageView onBack;
    RecyclerView Img_save;
    /**
     * When true, getNonPersonalizedAdsBundle adds the "npa" extra; at its default of false that
     * method returns an empty Bundle.
     */
    public boolean mGetNonPersonalizedAdsBundle = false;
    /**
     * Folder path, assigned once in onCreate; loading, viewing, editing, deleting and sharing all
     * join it to a file name with "/".
     */
    String filepath = "";
    TextView oppstext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_actvity);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        onBack=findViewById(R.id.onback);
        Img_save=findViewById(R.id.Img_saved);
        oppstext=findViewById(R.id.opps_text);
        // Three columns per row, so for example seven files fill two full rows and one cell of a
        // third.
        Img_save.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        // Every cell gets the same spacing, taken from a dimension resource and converted to
        // pixels.
        Img_save.addItemDecoration(new Item_Decoration(getResources().getDimensionPixelSize(R.dimen._1sdp)));
        // This must come before getImageData, because loadImageList reads filepath to find the
        // folder.
        filepath = FilePath.getFilePath(getApplicationContext());
        getImageData();
        onBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Lists the folder, shows the empty-folder text when nothing is found, and replaces the grid's
     * adapter; it is called from onCreate and after each successful delete.
     */
    public void getImageData() {
        // Length is zero when the folder is missing, unlistable or holds no files; an adapter is
        // still set below, just with no rows.
        if(loadImageList().length==0)
        {
            oppstext.setVisibility(View.VISIBLE);

        }
        // Each call builds a new adapter over a fresh listing, so files added or removed later
        // show up only after this runs again.
        Img_save.setAdapter(new GalleryAdapter(loadImageList()));
    }

    private String[] loadImageList() {
        File localFile = new File(filepath);
        // A missing or unlistable folder yields an empty array so callers can read its length.
        if (!localFile.exists())
            return new String[]{};
        // File.list returns bare names rather than full paths, and the platform does not promise
        // any order, so grid order follows whatever the file system reports.
        String[] names = localFile.list();
        return names == null ? new String[]{} : names;
    }

    // "npa" = "1" asks the ad network for non-personalized ads
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        if (mGetNonPersonalizedAdsBundle) {
            extras.putString("npa", "1");
        }
        return extras;
    }

    /**
     * Maps grid position i to filePathList[i]; the array is fixed for this adapter's lifetime.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        String[] filePathList;

        public GalleryAdapter(String[] fPathList) {
            filePathList = fPathList;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_image_item, parent, false);
            return new ImageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Picasso.with(Collection_Activity.this).load("file://" + filepath + "/" + filePathList[position] ).into(imageHolder.Cadreimg);
        }

        @Override
        public int getItemCount() {
            return filePathList.length;
        }

        /**
         * The click listener is set once, when the holder is created. Because holders are recycled
         * for other rows, the file is looked up at click time through getAdapterPosition.
         */
        public class ImageHolder extends RecyclerView.ViewHolder {
            ImageView Cadreimg;

            public ImageHolder(View itemView) {
                super(itemView);
                Cadreimg = itemView.findViewById(R.id.Cadreimg);
                Cadreimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The array index matches the dialog's which value: 0 view, 1 edit, 2
                        // delete, 3 share.
                        String[] items = {"View Image"," Edit Image", "Delete", "Share"};
                        AlertDialog.Builder dialog = new AlertDialog.Builder(Collection_Activity.this);
                        // The title is colored with an HTML font tag that Html.fromHtml turns into
                        // styled text.
                        dialog.setTitle(Html.fromHtml("<font color='#8d3f97'>Choose Option</font>"));
                        dialog.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        Intent localIntent = new Intent(Collection_Activity.this, Result_Activity.class);
                                        // Result_Activity reads the file URI string from the
                                        // "imageUri" extra; the edit case uses the same key for
                                        // Editor_Activity.
                                        localIntent.putExtra("imageUri","file://" + filepath+"/"+filePathList[ImageHolder.this.getAdapterPosition()]);
                                        startActivity(localIntent);
                                        break;
                                    case 1:
                                        Intent edit = new Intent(Collection_Activity.this, Editor_Activity.class);
                                        edit.putExtra("imageUri","file://" + filepath+"/"+filePathList[ImageHolder.this.getAdapterPosition()]);
                                        startActivity(edit);
                                        break;

                                    case 2:
                                        new AlertDialog.Builder(Collection_Activity.this)
                                                .setTitle("Delete image")
                                                .setMessage("Are you sure you want to delete this image?")
                                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        File localFile = new File(filepath + "/" + filePathList[ImageHolder.this.getAdapterPosition()]);
                                                        // Only a delete that returns true refreshes the grid
                                                        // and shows the toast; if it returns false, nothing
                                                        // changes on screen.
                                                        if (localFile.delete()) {
                                                            // Lists the folder again and sets a new adapter, so
                                                            // the removed name no longer appears.
                                                            getImageData();
                                                            notifyDataSetChanged();
                                                            Toast.makeText(Collection_Activity.this , "Image deleted susccessfully", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                })
                                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                                    // Choosing No only closes the dialog.
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                })
                                                .show();
                                        break;
                                    case 3:
                                        shareImg("file://" + filepath + "/" + filePathList[ImageHolder.this.getAdapterPosition()]);
                                        break;
                                }
                            }
                        });
                        dialog.show();
                    }
                });
            }


        }
    }

    private void shareImg(String path) {
        Uri uri = Uri.parse(path);
        Intent localIntent = new Intent(Intent.ACTION_SEND);
        localIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        localIntent.setType("image/*");
        localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(localIntent, "Share image using"));

    }
    @Override
    public void onPause() {
        // Pauses the banner before calling super.onPause.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        // super.onResume runs first, then the banner resumes, the reverse of the onPause order.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }


    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy tears down the activity.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }


}
