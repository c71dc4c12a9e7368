/*
 * Draws a list of transformable items in list order, so the last item appears on top, then paints
 * an overlay through OverlayDrawer at the position held in ViewportConstants. A touch first gets a
 * close-icon hit test centred on that position, which removes the topmost item. The touch is then
 * always handed to a TouchDispatcher, which calls back into this view to find the item under a
 * pointer, raise it, read its geometry and apply a transform. All callbacks share the items list.
 */
package destiny.collagephotomaker;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PearlPhotoSortrView extends View implements TouchDispatcher.TouchCallbacks<Transformable>{
	Context context;
	private int screenWidth, screenHeight;
	private ArrayList<Transformable> items=new ArrayList<Transformable>();
	private TouchDispatcher<Transformable> touchController=new TouchDispatcher<Transformable>(this);

	RelativeLayout container;
	@Override
	public Object hitTarget(TouchDispatcher.TouchPointer pt) {
		return(findItemAt(pt));
	}
	OverlayDrawer overlayDrawer;
	/**
	 * Runs the screen-size setup through the other constructor, then creates the overlay drawer
	 * that onDraw and onTouchEvent use. It also keeps the layout that removeTopItem clears.
	 */
	public PearlPhotoSortrView(Context context, AttributeSet attrs,RelativeLayout renderView) {
		this(context,attrs,0);
		overlayDrawer=new OverlayDrawer(context);
		container=renderView;
	}
	public PearlPhotoSortrView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScreenSize(context);
	}
	private TouchDispatcher.TouchPointer touchPointer=new TouchDispatcher.TouchPointer();
	/**
	 * Bit flags read by reportPosition; the value 1 has bit 1 set and bit 2 clear.
	 */
	private int touchFlags=1;

	private void initScreenSize(Context context2) {
		context=context2;
		Resources r= context.getResources();
		setBackgroundColor(0);
		DisplayMetrics metrics=r.getDisplayMetrics();
		// In landscape the larger display dimension becomes the width, otherwise the smaller;
		// metrics of 1080 by 1920 in landscape give width 1920 and height 1080.
		screenWidth=r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE?Math.max(metrics.widthPixels,metrics.heightPixels):Math.min(metrics.widthPixels,metrics.heightPixels);
		screenHeight=r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE?Math.min(metrics.widthPixels,metrics.heightPixels):Math.max(metrics.widthPixels,metrics.heightPixels);
	};

	public void removeTopItem(){
		try {
			// On an empty list the index is -1, remove throws, and the empty catch leaves
			// everything unchanged.
			int index=items.size()-1;
			items.remove(index);
			// Index 0 means the item just removed was the only one, so the container's child views
			// go too.
			if(index==0){
				container.removeAllViews();
			}
			invalidate();
		} catch (Exception e) {
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int len=items.size();
		for(int i=0;i<len;i++) {
			Transformable item=items.get(i);
			item.draw(canvas);
		}
		overlayDrawer.draw(ViewportConstants.CENTER_X,ViewportConstants.CENTER_Y,ViewportConstants.WIDTH,ViewportConstants.HEIGHT,ViewportConstants.ROTATION);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			overlayDrawer.draw(ViewportConstants.CENTER_X,ViewportConstants.CENTER_Y,ViewportConstants.WIDTH,ViewportConstants.HEIGHT,ViewportConstants.ROTATION);
			int xdelete=(int) event.getX();
			int ydelete=(int) event.getY();

			// With CENTER_X 300 and an icon 40 wide, the left edge is 280 and x must lie strictly
			// between 280 and 320.
			int closeXbutton= ViewportConstants.CENTER_X - OverlayDrawer.closeIcon.getWidth() / 2;
			int closeYbutton= ViewportConstants.CENTER_Y - OverlayDrawer.closeIcon.getHeight() / 2;

			// a touch inside the close icon removes the topmost item
			if (xdelete > closeXbutton) {
				if(xdelete < closeXbutton + OverlayDrawer.closeIcon.getWidth()) {
					if (ydelete > closeYbutton) {
						if (ydelete <  OverlayDrawer.closeIcon.getHeight() + closeYbutton) {
							removeTopItem();
						}
					}
				}
			}
			// The event is dispatched even after a removal, and the catch dispatches it anyway if
			// the hit test throws.
			return touchController.dispatch(event);
		} catch (Exception e) {
			return touchController.dispatch(event);
		}	    	
	}

	public Transformable findItemAt(TouchDispatcher.TouchPointer pt){
		float xpos=pt.getX();
		float ypos=pt.getY();
		// Scans from the end, so when items overlap the one drawn last wins.
		for(int i=items.size()-1;i>=0;i--) {
			StickerItem item=(StickerItem) items.get(i);
			if(item.contains(xpos,ypos)) {
				return(item);
			}
		}
		return(null);
	}

	public void raiseItem(Transformable item,TouchDispatcher.TouchPointer pt){
		touchPointer.copyFrom(pt);
		if(item!=null) {
			// Removing then appending puts the item at the end, so onDraw paints it last and
			// findItemAt finds it first.
			items.remove(item);
			items.add(item);
		}
		invalidate();
	}

	public void reportPosition(Transformable item, TouchDispatcher.TransformInfo info){

		// The size argument is the mean of width and height, so 200 by 100 gives 150. With
		// touchFlags 1 the third argument is true, the fifth false and the eighth true.
		info.set(
				item.getX(),
				item.getY(),
				(touchFlags&2)==0,
				(item.getWidth()+item.getHeight())/2.0F,
				(touchFlags&2)!=0,
				item.getWidth(),
				item.getHeight(),
				(touchFlags&1)!=0,
				item.getAngle());
	}

	public boolean shouldIgnore(TouchDispatcher.TouchPointer pt, Transformable item){
		return false;
	}

	public boolean applyTransform(Transformable item,TouchDispatcher.TransformInfo info, TouchDispatcher.TouchPointer pt){
		touchPointer.copyFrom(pt);
		StickerItem sticker=(StickerItem)item;
		// The view is redrawn only when the sticker reports that the transform changed it.
		boolean rc=sticker.transform(info);
		if(rc)
			invalidate();
		return(rc);
	}
}
