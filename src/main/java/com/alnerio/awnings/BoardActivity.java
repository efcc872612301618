/*
 * Shows a portrait, vertically scrolling list of six gallery categories that are built in code,
 * not read from the database. getCategoryItems fills categoryListItems. BoardRecyclerViewAdapter
 * reads that list on every bind and every count. Each row shows a logo picked from its category
 * text, a label and a main image, and Glide loads both images. Tapping a row starts GalleryDetails
 * with the category text the row is showing as the "category" extra. That screen uses the extra to
 * choose its description and to query its images.
 */
package com.alnerio.awnings;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.FirebaseDatabase;
import com.alnerio.awnings.model.CategoryListItem;

import java.util.ArrayList;
import java.util.List;

public class BoardActivity extends AppCompatActivity {

    private FirebaseDatabase database;
    private RecyclerView recyclerView;
    private List<ImageDTO> imageDTOs = new ArrayList<>();
    private List<String> uidLists = new ArrayList<>();
    private List<CategoryListItem> categoryListItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        database = FirebaseDatabase.getInstance();
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        setupActionBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(BoardActivity.this));
        BoardRecyclerViewAdapter boardRecyclerViewAdapter = new BoardRecyclerViewAdapter();
        recyclerView.setAdapter(boardRecyclerViewAdapter);
        // The adapter reads categoryListItems only when the list lays out, and that happens after
        // onCreate returns. So assigning it after setAdapter still gives the first layout its
        // data.
        categoryListItems = getCategoryItems();
    }

    private void setupActionBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Builds a new list on each call. The order of these add calls is the row order in the
     * RecyclerView, and adding or removing an entry here changes getItemCount with no other edit.
     */
    public List<CategoryListItem> getCategoryItems() {
        List<CategoryListItem> feeds = new ArrayList<CategoryListItem>();

        CategoryListItem item = new CategoryListItem("Tera", "tera", R.drawable.teragallery);
        feeds.add(item);

        item = new CategoryListItem("Aristo", "aristo", R.drawable.aristogallery);
        feeds.add(item);
        
        item = new CategoryListItem("Muse", "muse", R.drawable.musegallery);
        feeds.add(item);


        item = new CategoryListItem("iZi", "iZi", R.drawable.izigallery);
        feeds.add(item);


        item = new CategoryListItem("Harbour", "Harbour", R.drawable.harbourgallery);
        feeds.add(item);

        item = new CategoryListItem("Halo", "Halo", R.drawable.halogallery);
        feeds.add(item);

        return feeds;
    }

    /**
     * Holds one row's views. The click listener is attached once per holder and reads the category
     * label when clicked, so a recycled holder opens whatever category it was last bound to.
     */
    private class CustomViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView item_imageview;
        TextView itemCategory_textView;
        TextView item_textView;

        public CustomViewHolder(View view) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.item_ImageView);
            item_imageview = (ImageView) view.findViewById(R.id.item_TextView1);
            item_textView = (TextView) view.findViewById(R.id.item_textView2);
            itemCategory_textView = (TextView) view.findViewById(R.id.item_categry_textview);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent galleryIntent = new Intent(v.getContext(), GalleryDetails.class);
                    // The category comes from the label, not from the list, so it carries the
                    // untrimmed category string that onBindViewHolder wrote there; GalleryDetails
                    // trims it on arrival.
                    galleryIntent.putExtra("category", itemCategory_textView.getText().toString());
                    System.out.println("position:"+CustomViewHolder.this.getAdapterPosition());
                    v.getContext().startActivity(galleryIntent);


                }
            });

        }
    }

    class BoardRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_board, parent, false);
            // There is only one view type, so every holder is a CustomViewHolder, and that is what
            // lets onBindViewHolder cast without checking.
            return new CustomViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The trimmed category selects the logo. The first test is case-sensitive and the
            // other five compare in lower case. So a category that differs from one of those five
            // names only in letter case still gets its logo, while any other value keeps the
            // default logo.
            String word = categoryListItems.get(position).category.trim();
            int icon =R.drawable.oztechlogoblack;
            if(word.equals("iZi")){
               icon = R.drawable.izi;
            }else if(word.toLowerCase().equals("tera")){
                icon = R.drawable.tera2;
            } else if(word.toLowerCase().equals("muse")){
                icon = R.drawable.muse;
            } else if(word.toLowerCase().equals("halo")){
                icon = R.drawable.halo;
            } else if(word.toLowerCase().equals("harbour")){
                icon = R.drawable.harbour;
            } else if(word.toLowerCase().equals("aristo")){
                icon = R.drawable.aristo;
            }

            Glide.with(holder.itemView.getContext()).load(icon).into(((CustomViewHolder) holder).item_imageview);


            ((CustomViewHolder) holder).item_textView.setText(categoryListItems.get(position).item);
            Glide.with(holder.itemView.getContext()).load(categoryListItems.get(position).main_image).into(((CustomViewHolder) holder).imageView);
            ((CustomViewHolder) holder).itemCategory_textView.setText(categoryListItems.get(position).category);

        }


        @Override
        public int getItemCount() {
            return categoryListItems.size();
        }
    }
}
