/*
 * Shows a scrolling catalogue screen. onCreate inflates the layout and sets the toolbar up with a
 * back arrow. It then attaches a PeopleAdapter to the RecyclerView, and that adapter loads a fixed
 * list from getSampleItems when it is built. In that list, each two-string item is a section
 * header and each item with two drawable ids is an image row. onCreateViewHolder and
 * onBindViewHolder pick the holder class by view type, and each holder's bind reads the item at
 * the given position of visibleItems.
 */
package com.alnerio.awnings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Products extends AppCompatActivity {

    /**
     * Both fields are assigned only in onCreate; the adapter is created once per activity instance
     * and already holds its items when it is attached.
     */
    RecyclerView recycler;
    PeopleAdapter adapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products2);

        // Must follow setContentView, because setupActionBar looks up toolbar4 in the layout
        // inflated on the line above.
        setupActionBar();


        // Data binding

        recycler = (RecyclerView) findViewById(R.id.main_recycler);
        adapter = new PeopleAdapter(this);
        adapter.setMode(1);
        // A LinearLayoutManager built with only a context lays the rows out in one vertical,
        // top-to-bottom list.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);


    }

    /**
     * getSupportActionBar only returns the toolbar after setSupportActionBar has run, so the three
     * calls below depend on that order; the title is blanked and the back arrow is shown.
     */
    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar4);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    /**
     * Two row kinds: headers, with TYPE_HEADER, and image rows, with TYPE_PERSON. PeopleListItem's
     * constructor decides which kind a row is.
     */
    public class PeopleAdapter extends ExpandableRecyclerAdapter<PeopleAdapter.PeopleListItem> {

        /**
         * View type for image rows. The three-argument PeopleListItem constructor passes it up,
         * and both switch statements below match on it.
         */
        public static final int TYPE_PERSON = 1001;

        /**
         * Items are loaded in the constructor, so the adapter is never attached empty, and each
         * new adapter gets a fresh list from getSampleItems.
         */
        public PeopleAdapter(Context context) {
            super(context);
            setItems(getSampleItems());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            ViewHolder holder;
            switch (viewType) {
                // Any type other than TYPE_HEADER falls through to the image-row layout.
                case TYPE_HEADER:
                    holder = new HeaderViewHolder(inflate(R.layout.item_header, viewGroup));
                    break;
                case TYPE_PERSON:
                default:
                    holder = new PersonViewHolder(inflate(R.layout.item_person, viewGroup));
                    break;
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // The cast relies on onCreateViewHolder using the same mapping: TYPE_HEADER gets a
            // HeaderViewHolder and every other type gets a PersonViewHolder. A row is therefore
            // always bound by the holder class it was created with.
            switch (getItemViewType(position)) {
                case TYPE_HEADER:
                    ((HeaderViewHolder)viewHolder).bind(position);
                    break;
                case TYPE_PERSON:
                default:
                    ((PersonViewHolder)viewHolder).bind(position);
                    break;
            }
        }


        /**
         * Header row holder; it hands the item_arrow view to the base holder and fills a name line
         * and a description line.
         */
        public class HeaderViewHolder extends ExpandableRecyclerAdapter.HeaderViewHolder {
            TextView name;
            TextView desc;
            ImageView image;
            public HeaderViewHolder(View view) {
                super(view, (ImageView) view.findViewById(R.id.item_arrow));
                image=(ImageView)view.findViewById(R.id.item_header_image);
                name = (TextView) view.findViewById(R.id.item_header_name);
                desc = (TextView) view.findViewById(R.id.item_desc);

            }

            @Override
            public void bind(int position) {
                // super.bind runs before the text is set. Position indexes visibleItems, the list
                // kept by the base adapter.
                super.bind(position);
                name.setText(visibleItems.get(position).Text);
                desc.setText(visibleItems.get(position).Text2);

            }
        }

        /**
         * Image row holder with one text line and two images; item_image shows the item's image id
         * and item_imagename shows image2.
         */
        public class PersonViewHolder extends ExpandableRecyclerAdapter.PersonViewHolder {
            TextView name;
            ImageView image;
            ImageView imageview2;

            public PersonViewHolder(View view) {
                super(view);
                name = (TextView) view.findViewById(R.id.item_name);
                image =(ImageView)view.findViewById(R.id.item_image);
                imageview2=(ImageView)view.findViewById(R.id.item_imagename);
            }

            @Override
            public void bind(int position) {
                super.bind(position);
                name.setText(visibleItems.get(position).Text);
                // setImageResource loads each drawable by resource id on the UI thread while the
                // row is bound.
                image.setImageResource(visibleItems.get(position).image);
                imageview2.setImageResource(visibleItems.get(position).image2);
            }
        }

        /**
         * Builds the fixed catalogue of 18 items in three sections, each a header followed by
         * image rows: six, then five, then four. Order matters, since a row's position is its
         * index in this list.
         */
        public List<PeopleListItem> getSampleItems() {
            List<PeopleListItem> items = new ArrayList<>();

            items.add(new PeopleListItem("AWNCO", "Retractable pergola system"));
            items.add(new PeopleListItem("", R.drawable.teramain,R.drawable.tera2));
            items.add(new PeopleListItem("",R.drawable.aristoproductmain,R.drawable.aristo));
            items.add(new PeopleListItem("",R.drawable.musemain,R.drawable.muse));
            items.add(new PeopleListItem("",R.drawable.izproductmain,R.drawable.izi));
            items.add(new PeopleListItem("",R.drawable.harbourproductmain,R.drawable.harbour));
            items.add(new PeopleListItem("",R.drawable.haloproductmain,R.drawable.halo));
            // An empty description still counts as a header, because the two-string constructor
            // sets TYPE_HEADER.
            items.add(new PeopleListItem("Folding Arm Awnings", ""));
            items.add(new PeopleListItem("",R.drawable.titanforex,R.drawable.titanname));
            items.add(new PeopleListItem("",R.drawable.millenniumforex,R.drawable.mill));
            items.add(new PeopleListItem("", R.drawable.kompaktforex,R.drawable.kompakt));
            items.add(new PeopleListItem("", R.drawable.basicforex,R.drawable.basic));
            items.add(new PeopleListItem("", R.drawable.designforex,R.drawable.degisn));
            items.add(new PeopleListItem("Window Awnings", ""));
            items.add(new PeopleListItem("", R.drawable.zipchannelmain,R.drawable.zip));
            items.add(new PeopleListItem("", R.drawable.autolockproductmain,R.drawable.genius));
            items.add(new PeopleListItem("", R.drawable.wireproductmain,R.drawable.wire));
            items.add(new PeopleListItem("", R.drawable.dropproductmain,R.drawable.drop));


            return items;
        }


        /**
         * Each item fills only the fields for its kind. Headers leave image and image2 at 0, and
         * image rows leave Text2 null. Neither holder reads the fields its kind leaves unset.
         */
        public class PeopleListItem extends ExpandableRecyclerAdapter.ListItem {
            public String Text;
            public String Text2;
            public int image;
            public int image2;

            public PeopleListItem(String group, String groupDesc) {
                super(TYPE_HEADER);
              Text=group;
              Text2=groupDesc;
            }
            public PeopleListItem(String first, int image,int image2) {
                super(TYPE_PERSON);
                Text = first;
                this.image=image;
                this.image2=image2;
            }


        }

    }
}
