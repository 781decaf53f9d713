/*
 * Binds a list of PageItem rows for one screen. The fixed categoryName picks the row layout in
 * onCreateViewHolder, the drawables, sizes and texts in onBindViewHolder, and what a click opens
 * in the listener classes. Sizes come from itemSize, either by integer division or through
 * ScaleUtils.scale. Each bound row gets an ItemClickListener, and some categories also put a
 * CategoryOpenListener or PdfOpenListener on inner views. The listeners share this adapter's
 * context, fade animation, pending intent, selected view and click sound player.
 */
package app.elements;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priririo.class10notes.R;

import app.listeners.ScaleUtils;

import data.PageItem;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Source of both the row count and the bound data; the constructor sets displayItems to this
     * same list.
     */
    public List<PageItem> items;
    public List<PageItem> displayItems;
    public Context context;
    /**
     * Last intent built by any listener of this adapter; each click replaces it.
     */
    public Intent pendingIntent;
    /**
     * One animation instance shared by every row; a click starts it on the clicked view and clears
     * it from selectedView.
     */
    public Animation fadeAnimation;
    public MediaPlayer player;
    /**
     * Base size that every row dimension is derived from, e.g. itemSize/13 for the small icon.
     */
    public int itemSize;
    /**
     * Compared case-sensitively with fixed names; it must agree between onCreateViewHolder and
     * onBindViewHolder so that the fields a branch touches exist in the inflated layout.
     */
    public String categoryName;
    /**
     * Last clicked view, whose fade is cleared before the next click animates.
     */
    public View selectedView;

    /**
     * Loads the fade animation once from the context; title becomes categoryName and must be
     * non-null, since every bind calls equals on it.
     */
    public CategoryAdapter(Context context,List<PageItem> items,int itemParentSize,String title) {
        this.context=context;
        this.items=items;
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        itemSize=itemParentSize;
        categoryName=title;
        displayItems=items;
    }

    @Override
    public int getItemCount() {
        // Counts items, not displayItems; the constructor makes both fields refer to the same
        // list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds; a field whose id the
        // chosen layout lacks is null, and a branch that uses it throws.
        CategoryViewHolder vHolder = (CategoryViewHolder) holder;
        final PageItem item = items.get(position);
        // The row is disabled so its own click never fires, and the label opens the subject
        // through CategoryOpenListener. The drawable name is the lowercased title plus "bg", e.g.
        // "History" gives "historybg"; an unknown name gives id 0, which clears the background.
        if(categoryName.equals("Social Science")){
            vHolder.itemView.setEnabled(false);
            int imageResource = context.getResources().getIdentifier(item.title.toLowerCase()+"bg", "drawable", context.getPackageName());
            vHolder.imageView.setBackgroundResource(imageResource);
            vHolder.titleText.setText(item.title.toUpperCase());
            // Width and height use the same ScaleUtils.scale call, so the image is square.
            vHolder.imageView.getLayoutParams().width=ScaleUtils.scale(itemSize, 3, 8, 7);
            vHolder.imageView.getLayoutParams().height=ScaleUtils.scale(itemSize, 3, 8, 7);
            vHolder.imageView.requestLayout();
            vHolder.labelView.setOnClickListener(new CategoryOpenListener(this,item.subject,item.title));
        } else if(categoryName.equals("English")){
            // Spaces are removed before lowercasing, so "First Flight" looks up "firstflight".
            // Width is 5/6 and height 1/3 of itemSize with integer division, e.g. 600 gives 500 by
            // 200.
            int imageResource = context.getResources().getIdentifier(item.title.replace(" ", "").toLowerCase(), "drawable", context.getPackageName());
            vHolder.imageView.setBackgroundResource(imageResource);
            vHolder.imageView.getLayoutParams().width=itemSize*5/6;
            vHolder.imageView.getLayoutParams().height=itemSize/3;
            vHolder.imageView.requestLayout();
        }else if(categoryName.equals("Hindi")){
            // These drawables are numbered from 1, so position 0 uses "hindicat1". List order must
            // follow the drawable numbering. The same holds for NCERT and Mock.
            int imageResource = context.getResources().getIdentifier("hindicat" + (position + 1), "drawable", context.getPackageName());
            vHolder.imageView.setBackgroundResource(imageResource);
            vHolder.imageView.getLayoutParams().width=ScaleUtils.scale(itemSize, 2, 5, 6);
            vHolder.imageView.getLayoutParams().height=ScaleUtils.scale(itemSize, 2, 5, 6);
            vHolder.imageView.requestLayout();
            vHolder.titleText.setText(item.title.toUpperCase());

        } else if(categoryName.equals("NCERT")){
            // As with Hindi, the drawable follows the 1-based position; the width comes from
            // ScaleUtils.scale but the height is a plain third of itemSize.
            int imageResource = context.getResources().getIdentifier("ncertcat" + (position + 1), "drawable", context.getPackageName());
            vHolder.imageView.setBackgroundResource(imageResource);
            vHolder.imageView.getLayoutParams().width=ScaleUtils.scale(itemSize, 2, 11, 12);
            vHolder.imageView.getLayoutParams().height=itemSize/3;
            vHolder.imageView.requestLayout();
        }else if(categoryName.equals("Mock")){
            // The drawable prefix here is "quescat", numbered from 1 by position.
            int imageResource = context.getResources().getIdentifier("quescat" + (position + 1), "drawable", context.getPackageName());

            vHolder.imageView.setBackgroundResource(imageResource);
            vHolder.imageView.getLayoutParams().width=ScaleUtils.scale(itemSize, 3, 11, 12);
            vHolder.imageView.getLayoutParams().height=ScaleUtils.scale(itemSize, 3, 11, 12);
            vHolder.imageView.requestLayout();
        } else if(categoryName.equals("questioncategory")){
            // The label, not the image, gets the item's own drawable; the subtitle shows
            // itemCount, and the small image is itemSize/13, e.g. 650 gives 50.
            int imageResource = context.getResources().getIdentifier(item.imageName, "drawable", context.getPackageName());
            vHolder.labelView.setBackgroundResource(imageResource);
            vHolder.labelView.getLayoutParams().width=ScaleUtils.scale(itemSize, 5, 11, 12);
            vHolder.labelView.getLayoutParams().height=ScaleUtils.scale(itemSize, 5, 11, 12);
            vHolder.labelView.requestLayout();
            vHolder.titleText.setText(item.title);
            vHolder.subtitleText.setText("Total Items :- "+item.itemCount);
            vHolder.imageView.getLayoutParams().width=itemSize/13;
            vHolder.imageView.getLayoutParams().height=itemSize/13;
            vHolder.imageView.requestLayout();
            setItemBackground(vHolder.container, position);
        }else if(categoryName.equals("questions") || categoryName.equals("htmlcategory")||categoryName.equals("Science")||categoryName.equals("Practicals")||categoryName.equals("NCERTcategory")){
            // The label shows the 1-based row number, e.g. position 0 reads "1"; the background
            // comes from setItemBackground.
            vHolder.labelView.setText(String.valueOf(position+1));
            vHolder.labelView.getLayoutParams().width=ScaleUtils.scale(itemSize, 9, 11, 12);
            vHolder.labelView.getLayoutParams().height=ScaleUtils.scale(itemSize, 9, 11, 12);
            vHolder.labelView.requestLayout();
            vHolder.titleText.setText(item.title);
            vHolder.imageView.getLayoutParams().width=itemSize/13;
            vHolder.imageView.getLayoutParams().height=itemSize/13;
            vHolder.imageView.requestLayout();
            setItemBackground(vHolder.container, position);

        }else if(categoryName.equals("ncertclass")||categoryName.equals("shortnotescategory")||categoryName.equals("NCERTUrl")||categoryName.equals("Mockcategory")){
            // The row click is disabled, so only the image (mode 0) and the action view (mode 1)
            // respond, each opening the PDF through its own PdfOpenListener.
            vHolder.itemView.setEnabled(false);
            vHolder.titleText.setText(item.title);
            vHolder.labelView.setText(String.valueOf(position+1));
            // Only downloaded == 1 sets the icon; any other value leaves the layout's background.
            if(item.downloaded==1) vHolder.imageView.setBackgroundResource(R.drawable.ic_downloaded);
            // Image and action views are both itemSize/11 squares, e.g. 660 gives 60.
            vHolder.imageView.getLayoutParams().width=itemSize/11;
            vHolder.imageView.getLayoutParams().height=itemSize/11;
            vHolder.imageView.requestLayout();
            vHolder.actionView.getLayoutParams().width=itemSize/11;
            vHolder.actionView.getLayoutParams().height=itemSize/11;
            vHolder.actionView.requestLayout();
            setItemBackground(vHolder.container, position);
            vHolder.imageView.setOnClickListener(new PdfOpenListener(this,item,0));
            vHolder.actionView.setOnClickListener(new PdfOpenListener(this,item,1));
        }else if(categoryName.equals("elementcategory")){

            // item.id is 0-based, so id 0 looks up "el1".
            int imageResource = context.getResources().getIdentifier("el" + (item.id + 1), "drawable", context.getPackageName());
            vHolder.labelView.setBackgroundResource(imageResource);
            vHolder.labelView.getLayoutParams().width=itemSize/6;
            vHolder.labelView.getLayoutParams().height=itemSize/6;
            vHolder.labelView.requestLayout();
            vHolder.titleText.setText(item.title);
            vHolder.subtitleText.setText(item.category);
            // Title colour by element group, keyed on the 1-based atomic number
            final int POSITION=item.id+1;
            // The first branch whose test matches wins; a number that matches none keeps the
            // layout's title colour.
            if(POSITION==1||POSITION==6||POSITION==7||POSITION==8||POSITION==15||POSITION==16||POSITION==34){
                vHolder.titleText.setTextColor(Color.parseColor("#00b6bc"));
            }else if(POSITION==2||POSITION==10||POSITION==18||POSITION==36||POSITION==54||POSITION==86){

                vHolder.titleText.setTextColor(Color.parseColor("#329090"));
            }
            else if(POSITION==3||POSITION==11||POSITION==19||POSITION==37||POSITION==55||POSITION==87){

                vHolder.titleText.setTextColor(Color.parseColor("#1b67c9"));
            }
            else if(POSITION==4||POSITION==12||POSITION==20||POSITION==38||POSITION==56||POSITION==88){

                vHolder.titleText.setTextColor(Color.parseColor("#a166a0"));
            }
            else if((POSITION>20 && POSITION<31)||(POSITION>38 && POSITION<49)||(POSITION>71 && POSITION<81)||(POSITION>103 && POSITION<113)){
                vHolder.titleText.setTextColor(Color.parseColor("#ff4f64"));
            }
            else if(POSITION==5||POSITION==14||POSITION==32||POSITION==33||POSITION==51||POSITION==52||POSITION==84){

                vHolder.titleText.setTextColor(Color.parseColor("#f5b659"));
            }
            else if(POSITION==13||POSITION==31||POSITION==49||POSITION==50||POSITION==81||POSITION==82||POSITION==83){

                vHolder.titleText.setTextColor(Color.parseColor("#f36d4a"));
            }
            else if(POSITION>112&&POSITION<=118){
                vHolder.titleText.setTextColor(Color.parseColor("#859998"));
            }
            else if(POSITION==9||POSITION==17||POSITION==35||POSITION==53||POSITION==85){
                vHolder.titleText.setTextColor(Color.parseColor("#59cf6e"));
            }
            else if(POSITION>56&&POSITION<72){
                vHolder.titleText.setTextColor(Color.parseColor("#004e75"));
            }    else if(POSITION>88&&POSITION<104){
                vHolder.titleText.setTextColor(Color.parseColor("#572e56"));
            }

        }

        // Added to every row, including disabled ones, where it does not fire.
        vHolder.itemView.setOnClickListener(new ItemClickListener(this, item, position));
        // Keeps the holder out of reuse, so views set only in some cases, such as the download
        // icon or the title colour, never carry over from another item.
        vHolder.setIsRecyclable(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // item_default is inflated first and kept for any category not named below; each named
        // branch inflates a second time and replaces it.
        View view = ViewInflater.inflate(parent, R.layout.item_default, parent , false);

        if(categoryName.equals("Social Science")){
            // English, NCERT and Mock share one layout but bind differently.
            view = ViewInflater.inflate(parent, R.layout.item_ss, parent , false);
        }
        else if(categoryName.equals("English")||categoryName.equals("NCERT")||categoryName.equals("Mock")){
            view = ViewInflater.inflate(parent, R.layout.item_english, parent , false);
        }

        else if(categoryName.equals("Hindi")){
            view = ViewInflater.inflate(parent, R.layout.item_hindi, parent , false);
        }
        else if(categoryName.equals("questioncategory")){
            view = ViewInflater.inflate(parent, R.layout.item_quescategory, parent , false);
        }
        else if(categoryName.equals("ncertclass")||categoryName.equals("shortnotescategory")||categoryName.equals("Mockcategory")||categoryName.equals("NCERTUrl")){
            view = ViewInflater.inflate(parent, R.layout.item_ncert, parent , false);
        }
        else if(categoryName.equals("questions") || categoryName.equals("htmlcategory")||categoryName.equals("Science")||categoryName.equals("Practicals")||categoryName.equals("NCERTcategory")){
            view = ViewInflater.inflate(parent, R.layout.item_subcategory, parent , false);
        }
        else if(categoryName.equals("elementcategory")){
                view = ViewInflater.inflate(parent, R.layout.item_default, parent , false);
            }

        return new CategoryViewHolder(view);
    }

    /**
     * Looks up every id the layouts may hold; an id the inflated layout lacks leaves its field
     * null.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, subtitleText, labelView;
        public ImageView imageView;
        public RelativeLayout container;
        public TextView actionView;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.title);
            subtitleText = (TextView) itemView.findViewById(R.id.summary);
            labelView = (TextView) itemView.findViewById(R.id.label);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            LinearLayout linLayout_bottom = (LinearLayout) itemView.findViewById(R.id.linlaheader);
            LinearLayout linLayout_next = (LinearLayout) itemView.findViewById(R.id.linlayout);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            actionView = (TextView) itemView.findViewById(R.id.action);
        }
    }
    /**
     * Creates a new player on every call and replaces the field. The player is released when
     * playback completes. Any failure, such as a missing asset, is printed and swallowed, and the
     * player released, so the click still goes on.
     */
    public void playSound(String name) {
        try {
            player = new MediaPlayer();
            AssetFileDescriptor afd;
            // Opens the sound from the app's assets by file name, e.g. "click.mp3" as the
            // listeners pass it.
            afd = context.getAssets().openFd(name);

            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();
            player.setVolume(1.0f, 1.0f);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                }
            });

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
        }
    }

    /**
     * Cycles eight backgrounds by row number: ID % 8 picks one, e.g. position 10 gives 2 and
     * item_bg_2. A negative ID matches no branch and leaves the background as it is.
     */
    public void setItemBackground(View imageView,int ID){
        int LAYOUT_ID=ID%8;
        if(LAYOUT_ID==0){
            imageView.setBackgroundResource(R.drawable.item_bg_0);
        }else if(LAYOUT_ID==1){
            imageView.setBackgroundResource(R.drawable.item_bg_1);
        }else if(LAYOUT_ID==2){
            imageView.setBackgroundResource(R.drawable.item_bg_2);
        }else if(LAYOUT_ID==3){
            imageView.setBackgroundResource(R.drawable.item_bg_3);
        }else if(LAYOUT_ID==4){
            imageView.setBackgroundResource(R.drawable.item_bg_4);
        }else if(LAYOUT_ID==5){
            imageView.setBackgroundResource(R.drawable.item_bg_5);
        }else if(LAYOUT_ID==6){
            imageView.setBackgroundResource(R.drawable.item_bg_6);
        }else if(LAYOUT_ID==7){
            imageView.setBackgroundResource(R.drawable.item_bg_7);
        }
    }
}
