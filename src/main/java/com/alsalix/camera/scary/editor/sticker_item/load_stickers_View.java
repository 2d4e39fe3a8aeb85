/*
 * Shows a sticker picker with four category tabs and a three-column grid of stickers. Each tab
 * click builds a numbered list of asset file names, swaps in that category's adapter, shows the
 * tab's own pressed overlay and hides the other three. Each adapter loads PNG thumbnails from a
 * category folder in the app assets with Picasso. Tapping a thumbnail loads the full bitmap into
 * the shared stickerTarget and hands it to the hosting Editor_Activity. The back button also calls
 * into that activity, so the fragment expects to be attached to an Editor_Activity.
 */
package com.alsalix.camera.scary.editor.sticker_item;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alsalix.camera.scary.editor.Editor_Activity;
import com.alsalix.camera.scary.editor.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class load_stickers_View extends Fragment {

    /**
     * Four tab images, their matching pressed overlays and the button that returns to editing, all
     * looked up in onCreateView.
     */
    ImageView sticker1,sticker2,sticker3,sticker4,sticker1_pressed,sticker2_pressed,sticker3_pressed,sticker4_pressed,backto_edit;
    /**
     * Grid whose adapter is replaced each time a category is opened.
     */
    RecyclerView sticker_itmes_view;
    /**
     * Suffix added to every generated sticker file name.
     */
    String format=".png";
    /**
     * Picasso holds a Target only weakly, so the last tapped sticker's target is kept here until
     * it loads.
     */
    Target stickerTarget;

    /**
     * All tab clicks are wired before the first category is opened, so the view starts with the
     * face stickers loaded and the first tab marked.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.load_sticker,container, false);

        sticker1 =view.findViewById(R.id.sticker1);
        sticker2 =view.findViewById(R.id.sticker2);
        sticker3 =view.findViewById(R.id.sticker3);
        sticker4 =view.findViewById(R.id.sticker4);
        sticker1_pressed =view.findViewById(R.id.sticker1_pressed);
        sticker2_pressed =view.findViewById(R.id.sticker2_pressed);
        sticker3_pressed =view.findViewById(R.id.sticker3_pressed);
        sticker4_pressed =view.findViewById(R.id.sticker4_pressed);
        backto_edit =view.findViewById(R.id.backto_edit);
        // Each tab handler shows its own pressed overlay and hides the other three, so after a
        // click one tab is marked; adding a tab means updating all four handlers.
        sticker1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSticker1();
                show_sticker1_presed();
                hide_sticker2_presed();
                hide_sticker3_presed();
                hide_sticker4_presed();
            }
        });
        sticker2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSticker2();
                show_sticker2_presed();
                hide_sticker1_presed();
                hide_sticker3_presed();
                hide_sticker4_presed();
            }
        });
        sticker3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSticker3();
                show_sticker3_presed();
                hide_sticker1_presed();
                hide_sticker2_presed();
                hide_sticker4_presed();
            }
        });
        sticker4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSticker4();
                show_sticker4_presed();
                hide_sticker1_presed();
                hide_sticker2_presed();
                hide_sticker3_presed();
            }
        });
        backto_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEdite();
            }
        });
        sticker_itmes_view = view.findViewById(R.id.sticker_itmes_view);

        // Three cells per row; Item_Decoration puts a _2sdp gap around each cell, so adjacent
        // cells sit two gaps apart.
        sticker_itmes_view.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        sticker_itmes_view.addItemDecoration(new Item_Decoration(getResources().getDimensionPixelSize(R.dimen._2sdp)));
        // Opening the first category here gives the grid an adapter before the view is returned.
        openSticker1();
        show_sticker1_presed();
        return view;
    }

    /**
     * Builds granny_face1.png to granny_face20.png; number sets how many cells appear, and the
     * adapter looks each name up in its category folder, so a name with no matching asset has
     * nothing to load.
     */
    private void openSticker1(){
        int number = 20;
        String floder_name ="granny_face";
        ArrayList<String> catListItem = new ArrayList<>();
        for(int j=1;j<=number;j++){
            catListItem.add(floder_name+j+format);
        }
        // The new adapter replaces the previous category's adapter and its cells.
        sticker_itmes_view.setAdapter(new Stickers_cat_1(catListItem));
    }

    /**
     * Same pattern with 19 names, granny_eyes1.png to granny_eyes19.png.
     */
    private void openSticker2(){
        int number = 19;
        String floder_name ="granny_eyes";
        ArrayList<String> catListItem = new ArrayList<>();
        for(int j=1;j<=number;j++){
            catListItem.add(floder_name+j+format);
        }
        sticker_itmes_view.setAdapter(new Stickers_cat_2(catListItem));
    }


    /**
     * Same pattern with 29 names, granny_scary1.png to granny_scary29.png.
     */
    private void openSticker3(){

        int number = 29;
        String floder_name ="granny_scary";
        ArrayList<String> catListItem = new ArrayList<>();
        for(int j=1;j<=number;j++){
            catListItem.add(floder_name+j+format);
        }
        sticker_itmes_view.setAdapter(new Stickers_cat_3(catListItem));
    }

    /**
     * Same pattern with 72 names, granny_blood1.png to granny_blood72.png, which fills 24 rows of
     * three.
     */
    private void openSticker4(){

        int number = 72;
        String floder_name ="granny_blood";
        ArrayList<String> catListItem = new ArrayList<>();
        for(int j=1;j<=number;j++){
            catListItem.add(floder_name+j+format);
        }
        sticker_itmes_view.setAdapter(new Stickers_cat_4(catListItem));
    }

    /**
     * Each show/hide pair toggles one tab's pressed overlay; GONE takes the overlay out of layout
     * as well as out of view.
     */
    public void show_sticker1_presed(){
        sticker1_pressed.setVisibility(View.VISIBLE);
    }

    public void hide_sticker1_presed(){
        sticker1_pressed.setVisibility(View.GONE);
    }
    public void show_sticker2_presed(){
        sticker2_pressed.setVisibility(View.VISIBLE);
    }

    public void hide_sticker2_presed(){
        sticker2_pressed.setVisibility(View.GONE);
    }
    public void show_sticker3_presed(){
        sticker3_pressed.setVisibility(View.VISIBLE);
    }

    public void hide_sticker3_presed(){
        sticker3_pressed.setVisibility(View.GONE);
    }
    public void show_sticker4_presed(){
        sticker4_pressed.setVisibility(View.VISIBLE);
    }

    public void hide_sticker4_presed(){
        sticker4_pressed.setVisibility(View.GONE);
    }

    /**
     * Hands control back to the host; the cast throws ClassCastException if the fragment sits in
     * any other activity, and getActivity can return null once the fragment is detached.
     */
    public void openEdite(){
        ((Editor_Activity) getActivity()).backto_Edit();
    }



    /**
     * Adapter for the face category; the other three adapters have the same code and differ only
     * in the asset folder they read.
     */
    public class Stickers_cat_1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<String> catListItem;

        /**
         * Keeps a reference to the given list, so getItemCount follows its size.
         */
        public Stickers_cat_1(ArrayList<String> catListItem) {

            this.catListItem = catListItem;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Each cell inflates stickers_cadre_view, which must contain the sticker_cadre_view
            // image that the holder looks up.
            return new ImageHolder(LayoutInflater.from(getContext()).inflate(R.layout.stickers_cadre_view, parent, false));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder only creates ImageHolder.
            ImageHolder imageHolder = (ImageHolder) holder;
            // The android_asset file URL makes Picasso read from the APK assets; position 0 reads
            // sd_stickers/granny_face/granny_face1.png.
            Picasso.with(getActivity()).load("file:///android_asset/sd_stickers/granny_face/"+catListItem.get(position)).into(imageHolder.stickerimage);

        }

        @Override
        public int getItemCount() {
            return catListItem.size();
        }

        public class ImageHolder extends RecyclerView.ViewHolder {
            ImageView stickerimage;

            /**
             * The click listener is set once per holder and reads getAdapterPosition on each tap,
             * so a recycled holder opens the sticker it is showing at that moment.
             */
            public ImageHolder(View itemView) {
                super(itemView);
                stickerimage = itemView.findViewById(R.id.sticker_cadre_view);
                stickerimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The full bitmap is loaded again on tap, separately from the thumbnail
                        // request, and is only handed over through the Target callbacks.
                        Picasso.with(getActivity()).load("file:///android_asset/sd_stickers/granny_face/"+catListItem.get(getAdapterPosition())).into(stickerTarget = new Target() {
                            // Picasso calls this on the main thread, so the editor dialog can be
                            // opened directly with the decoded bitmap.
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                ((Editor_Activity) getActivity()).openDialogueStickers(bitmap);
                            }

                            // A failed load is ignored, so the tap has no visible effect.
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {

                            }

                            // No placeholder is shown while the sticker loads.
                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });

                    }
                });

            }
        }

    }

    /**
     * Same as Stickers_cat_1 but reads from sd_stickers/granny_eyes.
     */
    public class Stickers_cat_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<String> catListItem;

        public Stickers_cat_2(ArrayList<String> catListItem) {

            this.catListItem = catListItem;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ImageHolder(LayoutInflater.from(getContext()).inflate(R.layout.stickers_cadre_view, parent, false));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ImageHolder imageHolder = (ImageHolder) holder;
            // Position 18 reads granny_eyes19.png, the last of the 19 names.
            Picasso.with(getActivity()).load("file:///android_asset/sd_stickers/granny_eyes/"+catListItem.get(position)).into(imageHolder.stickerimage);

        }

        @Override
        public int getItemCount() {
            return catListItem.size();
        }

        public class ImageHolder extends RecyclerView.ViewHolder {
            ImageView stickerimage;

            public ImageHolder(View itemView) {
                super(itemView);
                stickerimage = itemView.findViewById(R.id.sticker_cadre_view);
                stickerimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Storing the Target in stickerTarget keeps the tapped sticker's load
                        // alive until the editor receives it.
                        Picasso.with(getActivity()).load("file:///android_asset/sd_stickers/granny_eyes/"+catListItem.get(getAdapterPosition())).into(stickerTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                ((Editor_Activity)getActivity()).openDialogueStickers(bitmap);
                            }

                            // Failures and the loading phase are ignored here, as in the face
                            // adapter.
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {

                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });

                    }
                });

            }
        }

    }


    /**
     * Same as Stickers_cat_1 but reads from sd_stickers/granny_scary.
     */
    public class Stickers_cat_3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<String> catListItem;

        public Stickers_cat_3(ArrayList<String> catListItem) {

            this.catListItem = catListItem;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ImageHolder(LayoutInflater.from(getContext()).inflate(R.layout.stickers_cadre_view, parent, false));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ImageHolder imageHolder = (ImageHolder) holder;
            // Position 28 reads granny_scary29.png, the last of the 29 names.
            Picasso.with(getActivity()).load("file:///android_asset/sd_stickers/granny_scary/"+catListItem.get(position)).into(imageHolder.stickerimage);

        }

        @Override
        public int getItemCount() {
            return catListItem.size();
        }

        public class ImageHolder extends RecyclerView.ViewHolder {
            ImageView stickerimage;

            public ImageHolder(View itemView) {
                super(itemView);
                stickerimage = itemView.findViewById(R.id.sticker_cadre_view);
                stickerimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped sticker is loaded in full and passed to the editor through
                        // stickerTarget.
                        Picasso.with(getActivity()).load("file:///android_asset/sd_stickers/granny_scary/"+catListItem.get(getAdapterPosition())).into(stickerTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                ((Editor_Activity)getActivity()).openDialogueStickers(bitmap);
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {

                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });

                    }
                });
            }
        }

    }
    /**
     * Same as Stickers_cat_1 but reads from sd_stickers/granny_blood, the largest category.
     */
    public class Stickers_cat_4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<String> catListItem;

        public Stickers_cat_4(ArrayList<String> catListItem) {

            this.catListItem = catListItem;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ImageHolder(LayoutInflater.from(getContext()).inflate(R.layout.stickers_cadre_view, parent, false));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ImageHolder imageHolder = (ImageHolder) holder;
            // Position 71 reads granny_blood72.png, the last of the 72 names.
            Picasso.with(getActivity()).load("file:///android_asset/sd_stickers/granny_blood/"+catListItem.get(position)).into(imageHolder.stickerimage);

        }

        @Override
        public int getItemCount() {
            return catListItem.size();
        }

        public class ImageHolder extends RecyclerView.ViewHolder {
            ImageView stickerimage;

            public ImageHolder(View itemView) {
                super(itemView);
                stickerimage = itemView.findViewById(R.id.sticker_cadre_view);
                stickerimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped sticker is loaded in full and passed to the editor; a later
                        // tap in any category replaces stickerTarget.
                        Picasso.with(getActivity()).load("file:///android_asset/sd_stickers/granny_blood/"+catListItem.get(getAdapterPosition())).into(stickerTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                ((Editor_Activity)getActivity()).openDialogueStickers(bitmap);
                            }

                            // A failed load is ignored, and no placeholder is shown.
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {

                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });

                    }
                });

            }
        }

    }
}
