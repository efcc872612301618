/*
 * Shows one product's detail page. onCreate reads the int extras "category" and "item" from the
 * launching intent. A fixed if/else table turns that pair into a name, a description and an array
 * of drawable ids. The text goes into the title and detail views, and the images become pages of a
 * ViewPager. CustomPagerAdapter reads the shared mResources field, so that field must be chosen
 * before the adapter is built. A row of dot images, one per page, follows the selected page
 * through an OnPageChangeListener. Four buttons start other screens or open a web page in a
 * browser.
 */
package com.alnerio.awnings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnerio.awnings.model.ProductdetailsModel;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ProductsActivity extends AppCompatActivity {


    private List<ProductdetailsModel> productdetailsModels = new ArrayList<>();
    /**
     * Points at one of the arrays below, chosen in onCreate; the array is shared, not copied.
     * CustomPagerAdapter reads it directly, so its length sets both the page count and the dot
     * count.
     */
    int[] mResources;
    /**
     * One array of drawable ids per product, in page order, so the first entry is the first page
     * shown. Lengths run from three (kompaktResources) to seven (iZiResources).
     */
    int[] iZiResources={
            R.drawable.izisingle,
            R.drawable.izidetails,
            R.drawable.izidetails2,
            R.drawable.izidetails3,
            R.drawable.izidetails4,
            R.drawable.izidetails5,
            R.drawable.izidetails6
    };
    int[]teraResources={
            R.drawable.tera1,
            R.drawable.tera21,
            R.drawable.tera3,
            R.drawable.tera5,
            R.drawable.tera4,
            R.drawable.tera6
    };
    int[]aristoResources={
            R.drawable.aristomain,
            R.drawable.aristodetails,
            R.drawable.aristodetails2,
            R.drawable.aristodetails3,
            R.drawable.aristodetails6,

    };
    int[]museResources={
            R.drawable.musedetail,
            R.drawable.musedetail6,
            R.drawable.musedetail3,
            R.drawable.musedetail4,
            R.drawable.musedetail5,
            R.drawable.musedetail2


    };
    int[]harbourResources={
            R.drawable.harbourdetail,
            R.drawable.harbourdetail2,
            R.drawable.harbourdetail3,
            R.drawable.harbourdetail4,
            R.drawable.harbourdetail5,
            R.drawable.harbourdetail6

    };
    int[]haloResources={
            R.drawable.halodetail,
            R.drawable.halodetail5,
            R.drawable.halodetail4,
            R.drawable.halodetail3,
            R.drawable.halodetail2,
            R.drawable.halodetail6
    };
    int[]millenniumResources={
            R.drawable.millemain,
            R.drawable.milledetail1,
            R.drawable.milledetail2,
            R.drawable.milledetail3

    };
    int[]kompaktResources={
            R.drawable.kompaktmain,
            R.drawable.kompatdetail2,
            R.drawable.kompatdetail3


    };
    int[]designResources={
            R.drawable.designmain,
            R.drawable.designdetail1,
            R.drawable.designdetail2,
            R.drawable.designdetail3
    };
    int[]titanResources={
            R.drawable.titanmain,
            R.drawable.titandetail,
            R.drawable.titandetail3,
            R.drawable.titandetail4,
            R.drawable.titandetail2
    };
    int[]zipResources={
            R.drawable.channeldetail,
            R.drawable.channeldetail2,
            R.drawable.channeldetail3,
            R.drawable.channeldetail4,
            R.drawable.channeldetail5,
            R.drawable.channeldetail6
    };
    int[]autoResources={
            R.drawable.autolockmain,
        R.drawable.autolockdetail2,
        R.drawable.autolockdetail3,
        R.drawable.autolockdetail4
    };
    int[]wireResources={
            R.drawable.wiredetail,
            R.drawable.wiredetail3,
            R.drawable.wiredetail4,
            R.drawable.wiredetail2
    };
    int[]dropResources={
            R.drawable.dropdetail,
            R.drawable.dropdetail2,
            R.drawable.dropdetail3,
            R.drawable.dropdetail4,
            R.drawable.dropdetail5

    };
    int[] basicResources= {
            R.drawable.basicmain,
            R.drawable.basicdetail1,
        R.drawable.basicdetail2,
        R.drawable.basicdetail3
};
    /**
     * View references looked up in onCreate after setContentView. itemname and description are set
     * by the category/item branch and shown in title and detail.
     */
    private TextView detail;
    private TextView title;
    private ImageView image;
  private Button gotogallery ;
  private Button gotoenquiry;
  private Button morebutton;
  private Button contact;
    private LinearLayout sliderDotspanel;
    private ImageView[] dots;
    private int dotscount;
    private String description;
    private String itemname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw; Bundle.getInt returns 0 for a missing key.
        Bundle bundle=getIntent().getExtras();
        int category= bundle.getInt("category");
        int item=bundle.getInt("item");
        setupActionBar();
        // Writes both values to standard output, which Android routes to logcat.
        System.out.println(item+ " "+ category);
      // Valid pairs are category 0 with item 1 to 6, category 1 with item 2 to 6, and category 2
      // with item 3 to 6. Any other pair leaves mResources, itemname and description null, and the
      // first getCount call then throws a NullPointerException. For example, category 0 with item
      // 4 selects iZiResources, which gives seven pages and seven dots.
      if(category==0){

          if(item==1){


              itemname="Tera";
              description="The TERA rafter profiles (80mm x 125mm) have been designed with uniquewater guard side channels and cast aluminium end plates to allow for projections up to 7m per system. Widths are customised according to site requirements and available in any size up to 15m. ";
              mResources = teraResources;
          }else if(item==2){
              itemname="Aristo";
              description="The Aristo retractable pergola system provides a solution when bigger is best. Reinforced profiles are designed to withstanding bending and can project out to 10m.";
              mResources = aristoResources ;
          }else if(item==3){
              itemname="Muse";
              description="The Muse retractable pergola system provides a simple yet elegant streamline outdoor structure for all weather use. The MUSE system offers up to 75sqm of protection at the touch of a button." ;
              mResources = museResources;
          }
          else if(item==4){
              itemname="iZi";
              description="The Izi retractable roof system is designed to be integrated into existing structures and can even be installed indoors. The system is manufactured to size using high grade 6063 extruded aluminium profiles finished with thermosetting powder coating which provides " ;
              mResources = iZiResources;
  }     else if(item==5){
              itemname="Harbour";
              description="The HARBOUR curved free standing retractable pergola system provides an advanced solution. The system offers a wind rating up to Beaufort class 11 (up to 117km/h) and is designed to stand up to even the worst of conditions rain, hail or shine.";
              mResources=harbourResources;
          }
        else if(item==6) {
              itemname = "Halo";
              description = "The Halo retractable roof system provides outdoor protection with an architectural edge. With its curved rafters, it provides more top space than the" +
                      "straight rafter.";
              mResources = haloResources;
          }
      }else if(category==1){

          if(item==2){
              itemname = "Titan";
              description = "TITAN Awnings with user-adjustable pitch control sets the standard for durability, function and design. It comes standard with a rain hood and fabric tray to help protect the fabric from the elements.";

              mResources = titanResources;
          }else if (item == 3) {
              itemname = "Millenium";
              description = "MILLENNIUM is based on a self-supporting full cassette that sits flush with the wall and extends over patio and garden by up to a generous\n" +
                      "7 metres in width. Choose your favourite colour from a host of awning fabrics and frames!";

              mResources = millenniumResources ;
          } else if (item == 4) {
              itemname = "Family Kompakt";
              description = "The distinctive features of our FAMILY KOMPACT are its superior quality, ease of operation and high value retention.\n\n" +
                      "Whether in cassette or semi-cassette form, its classic design lends tranquillity to the home and bestows a holiday atmosphere.";

              mResources = kompaktResources;
          } else if (item == 5) {
              itemname="Family Basic";
              description = "Our FAMILY BASIC adds a subtle hint of fashion and its designer front profile fits perfectly into the garden\n" +
                      "image. Superior Lewens quality, ease of operation and attractive accessory features.";
              mResources = basicResources;
          }
          else if (item == 6) {
              itemname = "Family Design";
              description = "Our FAMILY DESIGN adds a subtle hint of fashion and its designer front profile fits perfectly into the garden\n" +
                      "image. Superior Lewens quality, ease of operation and attractive accessory features.";

              mResources = designResources ;
          }
      }else if(category==2) {

          if (item == 3) {
              itemname="Zip Channel";
              description = "The GENIUS Zip channel has the highest fabric tension and durability in the Genius series. The zippers, which are welded onto\n" +
                      "the fabric, is integrated into the side channels to ensure that the fabric does not slip out of the channel.";
              mResources = zipResources;
          } else if (item == 4) {
              itemname="Autolock";
              description = "The Australian designed and manufactured Genius range of straight drop awnings has the characteristics required to enhance your outdoor living areas. The Genius\n" +
                      "AutoLock enables you to close off an area where channels are not appropriate. As the fabric is set deep within the side profiles, there is little to no risk of the\n" +
                      "fabric slipping out of the channels.";
              mResources = autoResources;
          } else if (item == 5) {
              itemname = "Wire guide";
              description = "The Australian designed and manufactured Genius range of straight drop awnings has the characteristics required to enhance your outdoor living areas.\n" +
                      "The Genius Wire Guide Awning enables you to close off an area where channels are not appropriate.";
              mResources = wireResources;
          }else if (item == 6) {
              itemname = "Wire guide";
              description = "The Australian designed and manufactured Genius range of straight drop awnings has the characteristics required to enhance your outdoor living areas.\n" +
                      "The Genius Wire Guide Awning enables you to close off an area where channels are not appropriate.";
              mResources = dropResources;
          }
      }
        // These lookups must come after setContentView, since they search the inflated
        // activity_products layout.
        morebutton=(Button) findViewById(R.id.buttonLink_Productpage);
        contact=(Button) findViewById(R.id.contactbutton_Productpage);
        gotoenquiry=(Button)findViewById(R.id.enquirybutton_Productpage);
        gotogallery=(Button) findViewById(R.id.gallerybutton_Productpage);
        sliderDotspanel = (LinearLayout)findViewById(R.id.SliderDots);
        title=(TextView) findViewById(R.id.title_Productpage);
        detail=(TextView) findViewById(R.id.detail_Productpage);
        title.setText(itemname);
        detail.setText(description);
        // Created only after mResources has been chosen, because getCount and instantiateItem read
        // it.
        CustomPagerAdapter mCustomPagerAdapter = new CustomPagerAdapter(this);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.view_Pager);
       mViewPager.setAdapter(mCustomPagerAdapter);

        // One dot per page. With teraResources (six ids) this gives six dots, indexed 0 to 5 like
        // the pages.
        dotscount = mCustomPagerAdapter.getCount();
        dots = new ImageView[dotscount];
for(int i=0; i < dotscount; i++){
    dots[i] = new ImageView(this);
    dots[i].setImageDrawable(ContextCompat.getDrawable(this,R.drawable.nonactive_dot));
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // setMargins takes pixels, so the dot spacing changes with screen density.
    params.setMargins(8, 8, 8, 8);

    sliderDotspanel.addView(dots[i], params);
}
// The pager opens on page 0, and ViewPager does not call onPageSelected for that first page, so
// the first dot is marked active here. This needs at least one page, which every array above has.
dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.active_dot));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot, then marks the selected one. Position is always below
                // dotscount, because both come from the same getCount.
                for(int i=0; i < dotscount; i++){
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.nonactive_dot));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.active_dot));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



        // Starts ContactUs with no extras.
        gotoenquiry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ProductsActivity.this, ContactUs.class);

                startActivity(intent);
            }
        });
        // Starts BoardActivity with no extras, so the current product is not passed along.
        gotogallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductsActivity.this, BoardActivity.class);

                startActivity(intent);

            }
        });
       // Opens a fixed web page through ACTION_VIEW. startActivity throws
       // ActivityNotFoundException if no installed app can handle it.
       morebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uriUrl = Uri.parse("https://awnings.example/");
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                startActivity(launchBrowser);
            }
        });
        // Starts EnquiryActivity with no extras.
        contact.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent(ProductsActivity.this, EnquiryActivity.class);

            startActivity(intent);
        }
    });

    }
    /**
     * Same action-bar setup as in Products but on toolbar3. setSupportActionBar must run first,
     * because getSupportActionBar depends on it; then the title is blanked and the back arrow
     * shown.
     */
    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }




    /**
     * An inner, non-static class, so it reads the activity's mResources field each time it is
     * called. Each page is an inflated pager_item holding one image.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reads mResources on each call, so it throws if no product branch matched in
            // onCreate.
            return mResources.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and added by hand on the line with addView. With
            // true, inflate would return the container instead of the page view, and the container
            // would become the page key.
            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
            imageView.setImageResource(mResources[position]);

            PhotoViewAttacher photoAttacher;
            // PhotoViewAttacher adds pinch-zoom and panning to the image view; update() is called
            // once the attacher is in place.
            photoAttacher= new PhotoViewAttacher(imageView);
            photoAttacher.update();

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast expects the root view of pager_item to be a LinearLayout. Removing the view
            // here pairs with the addView in instantiateItem.
            container.removeView((LinearLayout) object);
        }
    }
}
