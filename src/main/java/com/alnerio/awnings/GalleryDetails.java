/*
 * Shows one category's gallery: a white logo and a fixed description chosen from the "category"
 * intent extra, above a ViewPager of that category's images with a row of dot indicators. onCreate
 * sets category before it builds CustomPagerAdapter, because the adapter's constructor uses it to
 * register a Firebase listener for images whose productsCategory equals it. Each listener callback
 * replaces the adapter's image list, notifies the pager, and rebuilds the dots and the page
 * listener that keeps one dot active. The adapter stores the query and the listener in the
 * activity's fields so that onDestroy can unregister them.
 */
package com.alnerio.awnings;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryDetails extends AppCompatActivity {
    private FirebaseDatabase database;
    ViewPager mViewPager;
    Matrix matrix = new Matrix();
    /**
     * Running zoom for ScaleListener, kept between 0.1 and 5.0.
     */
    Float scale = 1f;
    ScaleGestureDetector SGD;
    ImageView imageView;

    /**
     * dotscount and dots are rebuilt on every listener callback and read by the page listener, so
     * both must describe the same image count.
     */
    private int dotscount;
    private ImageView[] dots;
    private LinearLayout sliderDotspanel;
    private String item_desc;
    private String category;
    /**
     * Both are set inside CustomPagerAdapter's constructor and used by onDestroy; they stay null
     * until that constructor has run.
     */
    private Query imagesQuery;
    private ValueEventListener imagesListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_details);
        setupActionBar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
// get intent data
        category = getIntent().getExtras().getString("category").trim();
        int icon =R.drawable.smalloztechlogowhite;
        // As in the list screen, only the first test is case-sensitive. If nothing matches, the
        // default logo stays and item_desc stays null, which leaves the description text empty.
        if(category.equals("iZi")){
            icon = R.drawable.iziwhite;
            item_desc = "The iZi retractable roof system is designed to be integrated into existing structures and can even be installed indoors";
        }else if(category.toLowerCase().equals("tera")){
            icon = R.drawable.terawhite;
            item_desc = "The Tera retractable pergola system provides the user with a designer space to allow outdoor areas to be used all year round. The system can easily be modified into cantilever or freestanding systems.";
        } else if(category.toLowerCase().equals("muse")){
            icon = R.drawable.musewhite;
            item_desc = "The Muse retractable pergola system provides a simple yet elegant streamline outdoor structure for all weather use.";
        } else if(category.toLowerCase().equals("halo")){
            icon = R.drawable.halowhite;
            item_desc = "The Halo retractable pergola provides outdoor protection with an architectural edge. With its curved rafters, it provides more top space than the straight rafter Tera systems.";
        } else if(category.toLowerCase().equals("harbour")){
            icon = R.drawable.harbourwhite;
            item_desc = "The Harbour is a freestanding retractable pergola system that is the flagship of the Acme range. With a design focus to stand out from the crowd its arched rafters can reach projections of up to 10 meters";
        } else if(category.toLowerCase().equals("aristo")){
            icon = R.drawable.aristowhite;
            item_desc = "The Aristo retractable pergola system provides a solution when bigger is best. Reinforced profiles are deisigned to withstanding bending and can project out of 10m.";

        }

        ImageView imageView = (ImageView) findViewById(R.id.imageCategoryName);
        TextView textView_itemdes = (TextView) findViewById(R.id.item_description);
        Glide.with(this).load(icon).into(imageView);
        textView_itemdes.setText(item_desc);
///image slider start
        CustomPagerAdapter mCustomPagerAdapter = new CustomPagerAdapter(this);

        mViewPager = (ViewPager) findViewById(R.id.viewpager2);
        mViewPager.setAdapter(mCustomPagerAdapter);

///image slider end



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The images listener would otherwise keep this screen alive and keep calling into it.
        imagesQuery.removeEventListener(imagesListener);
    }

    private void setupActionBar(){

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Pinch handler that multiplies the running scale by each gesture step and clamps the result:
     * at a scale of 4.0, a step factor of 1.5 gives 6.0, which is clamped to 5.0. The result is
     * applied as a uniform scale matrix to the activity's imageView field.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{

        @Override
        public boolean onScale(ScaleGestureDetector detector){
            scale *= detector.getScaleFactor();
            scale = Math.max(0.1f, Math.min(scale, 5.0f));
            matrix.setScale(scale, scale);
            imageView.setImageMatrix(matrix);

            return true;
        }
    }


    /**
     * Its pages are the database images for the category. The view for each page is also its key
     * object, which isViewFromObject checks by identity. It is also a touch listener that feeds
     * events to its scale detector.
     */
    class CustomPagerAdapter extends PagerAdapter implements View.OnTouchListener {

        Context mContext;
        LayoutInflater mLayoutInflater;

        /**
         * Only the value listener fills this list; until the first callback it is empty and the
         * pager shows no pages.
         */
        private List<ImageDTO> imageDTOs = new ArrayList<>();
        Matrix matrix = new Matrix();
        Float scale = 1f;
        ScaleGestureDetector SGD;
        ImageView imageView;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            database = FirebaseDatabase.getInstance();
            // equalTo matches productsCategory exactly, letter case included, so a stored value
            // that differs from the trimmed category in any character yields no images.
            imagesQuery = database.getReference().child("images").
                    orderByChild("productsCategory").
                    equalTo(category);
            // addValueEventListener keeps the listener registered. It fires once with the current
            // data and again on every change, until onDestroy removes it.
            imagesListener = imagesQuery.addValueEventListener(new ValueEventListener() {
                                                                @Override
                                                                public void onDataChange(DataSnapshot dataSnapshot) {


                                                                    // Each snapshot holds the complete result, so
                                                                    // clearing first keeps an image from being listed
                                                                    // twice after a change.
                                                                    imageDTOs.clear();
                                                                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                                                                        // getValue maps child keys onto ImageDTO's public
                                                                        // fields by name.
                                                                        ImageDTO imageDTO = snapshot.getValue(ImageDTO.class);
                                                                        imageDTOs.add(imageDTO);

                                                                    }

                                                                    // PagerAdapter requires this call whenever getCount
                                                                    // changes; the ViewPager throws if the count changes
                                                                    // without it.
                                                                    notifyDataSetChanged();


                                                                    sliderDotspanel = (LinearLayout) findViewById(R.id.SliderDots2);
                                                                    // Each callback carries the complete result, so the old
                                                                    // dots are removed before refilling, like imageDTOs.
                                                                    sliderDotspanel.removeAllViews();
                                                                    // One dot per image; with zero images the loop adds
                                                                    // none and no dot is marked active.
                                                                    dotscount = getCount();
                                                                    dots = new ImageView[dotscount];

                                                                    for(int i = 0; i < dotscount; i++){

                                                                        dots[i] = new ImageView(mContext);
                                                                        dots[i].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.nonactive_dot));

                                                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                        // setMargins takes pixels, so the 8 px gaps differ
                                                                        // in physical size across screen densities.
                                                                        params.setMargins(8, 0, 8, 0);

                                                                        sliderDotspanel.addView(dots[i], params);

                                                                    }

                                                                    if (dotscount > 0) {
                                                                        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
                                                                    }

                                                                    // The previous callback's page listener is replaced, not
                                                                    // added to.
                                                                    mViewPager.clearOnPageChangeListeners();
                                                                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                                        @Override
                                                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                                        }

                                                                        @Override
                                                                        public void onPageSelected(int position) {

                                                                            // Resets every dot, then marks the selected one:
                                                                            // with three images, selecting position 2 leaves
                                                                            // dots 0 and 1 inactive and dot 2 active.
                                                                            for(int i = 0; i< dotscount; i++){
                                                                                dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));
                                                                            }

                                                                            dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

                                                                        }

                                                                        @Override
                                                                        public void onPageScrollStateChanged(int state) {

                                                                        }
                                                                    });

                                                                }

                                                                @Override
                                                                public void onCancelled(DatabaseError databaseError) {
                                                                    // On a failed or denied read the toast is shown, and
                                                                    // the pager keeps whatever images it already had.
                                                                    Toast.makeText(GalleryDetails.this, "Could not load the images", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                    );
        }


        @Override
        public int getCount() {
            return imageDTOs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            // Each page is inflated without a parent; container.addView below attaches it at index
            // 0.
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // get the view from the custom layout
            View v = mLayoutInflater.inflate(R.layout.pager_item, null);




            imageView = (ImageView) v.findViewById(R.id.imageView);
            // PhotoViewAttacher gives the image its own pinch-zoom and pan handling, and update
            // refreshes its matrix to match the view's current state.
            PhotoViewAttacher photoView = new PhotoViewAttacher(imageView);
            photoView.update();
            // Glide loads imageUrl asynchronously, so the image appears after the page is already
            // in the pager.
            Glide.with(GalleryDetails.this).load(imageDTOs.get( position).imageUrl).into(imageView);
            // SGD and imageView are overwritten for each new page, so they refer to the most
            // recently created page, and that need not be the visible one.
            SGD = new ScaleGestureDetector(v.getContext(), new ScaleListener());
            container.addView(v,0);
            // return the view
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of pager_item to be a LinearLayout; object is the view
            // that instantiateItem returned.
            container.removeView(((LinearLayout) object));
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {


            System.out.println("Tou");
            // Forwards the event to the detector from the latest instantiateItem and consumes it
            // by returning true.
            SGD.onTouchEvent(event);
            return true;


        }
    }

}
