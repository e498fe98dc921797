/*
 * A view that draws one bitmap scaled and rotated by a Matrix, and in edit mode adds an outline
 * and two icons on opposite corners. updateWatermark is the central step. It stores the image,
 * center, angle and scale, then calls updateHandlePoints to get the rotated corners and the
 * bounding box. It then rebuilds the matrix and calls updateLayout, which places the view around
 * centerPoint in its parent with an icon-sized margin. onTouchEvent uses hitTestHandle to pick a
 * gesture: dragging the bottom-right icon scales and rotates, tapping the top-left icon notifies
 * the listener, and touching anywhere else moves the view and toggles edit mode. centerPoint and
 * the handles start null, so loadDefaultBitmaps or setCenterBitmap must run before the first draw
 * or touch.
 */
package com.garnelia.pdfviewer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.garnelia.pdfviewer.R;

import androidx.core.content.ContextCompat;

import app.ext.ByteFormatter;

import java.util.ArrayList;
import java.util.Collections;

public class StickerImageView extends View {

    /**
     * 最大缩放比例
     */
    public static final float MAX_SCALE = 5.0f;
    /**
     * hitTestHandle reuses MODE_MOVE (1) as the code for the delete icon and MODE_ROTATE (2) as
     * the code for the scale icon; touchMode itself is set to NONE, MOVE or ROTATE_HANDLE.
     */
    public static final int MODE_NONE = 0;//无模式
    public static final int MODE_MOVE = 1;//移动模式
    public static final int MODE_ROTATE = 2;//旋转模式
    public static final int MODE_SCALE = 3;//缩放模式
    public static final int MODE_ROTATE_HANDLE = 4;//旋转手柄模式

    /**
     * Maps the original bitmap into view coordinates: scale first, then rotate about the scaled
     * center, then translate by offset plus icon half-size; rebuilt on every updateWatermark.
     */
    public Matrix matrix = new Matrix();
    public Matrix scaleMatrix = new Matrix();

    public int touchMode = MODE_NONE;//触摸模式
    /**
     * Holds the previous touch position in parent coordinates; each move event replaces it, so
     * every move is measured against the last event, not the original press.
     */
    public PointF downPoint = new PointF();//按下点
    public PointF movePointF = new PointF();//移动点
    public PointF upPoint = new PointF();//离开点
    //避免每次都需要重新创建point
    public PointF lastPoint = new PointF();

    public long downTime = 0;
    public Point topLeftHandle;//左上控制点
    public Point topRightHandle;//右上控制点
    public Point bottomRightHandle;//右下控制点
    public Point bottomLeftHandle;//左下控制点
    public Point deleteHandle;//删除控制点
    public Point scaleHandle;//拖拽或缩放控制点

    public int strokeWidth = 2;//边框宽度

    public Context context;

    public float baseAngle;
    public float startAngle;
    public double angleDelta = 0;
    public float scaleFactor = 1f;


    /**
     * Shift that moves the rotated bounding box so its top-left lands at the origin before the
     * icon margin is added; set by updateHandlePoints.
     */
    public int offsetX = 0;//中心点偏移量
    public int offsetY = 0;
    /**
     * Taken from the delete icon alone and also used for the scale icon; sets the view's margin on
     * each side and the hit radius of both icons.
     */
    public int iconHalfWidth = 0;//图标的半宽
    public int iconHalfHeight = 0;//图标的半高

    //需要缩放和旋转的图片
    public Bitmap centerBitmap;
    //删除图标
    public Bitmap deleteIcon;
    //缩放小图标
    public Bitmap scaleIcon;

    //封图的宽高
    public int stickerWidth;
    public int stickerHeight;

    /**
     * Mirror the bounds last passed to layout(); onTouchEvent adds layoutLeft/Top to view-local
     * touch points to get parent coordinates.
     */
    public int layoutWidth;
    public int layoutHeight;
    public int layoutLeft;
    public int layoutTop;

    //是否处于可编辑模式，显示边框
    public boolean stickEditMode = true;

    //控制边框颜色，笔锋等
    public final Paint paint;

    //默认图片及图标的资源
    public int default_bitmap_res = R.mipmap.ic_launcher;
    public int delete_icon_res = R.drawable.ic_pdf_delete;
    public int scale_icon_res = R.drawable.ic_pdf_scale;

    /**
     * 中心点坐标
     */
    public Point centerPoint;
    public float scale;
    public float rotation;

    /**
     * 封图顺序号，用于在回调中区分封图
     */
    public int stickNum;
    public OnStickerListener onStickerListener;

    public interface OnStickerListener {
        /**
         * 封图删除图标点击事件
         */
        void onStickerClick(int sticker, int mark, StickerImageView stickerImageView);
    }

    public StickerImageView(Context context) {
        super(context);
        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);//描边
        paint.setStrokeWidth(dpToPx(context, 1.5f));
        paint.setColor(ContextCompat.getColor(context, R.color.signature_color));

    }

    public StickerImageView(Context context, int stickNum) {
        super(context);
        this.context = context;
        this.stickNum = stickNum;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);//描边
        paint.setStrokeWidth(ByteFormatter.INSTANCE.dpToPx(context, 1.5f));
        paint.setColor(ContextCompat.getColor(context, R.color.signature_color));

    }

    /**
     * The 0.5 rounds to the nearest pixel for positive values, e.g. 1.5 dp at density 2.75 gives
     * 4.125 + 0.5 = 4.625, which truncates to 4.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 弧度转角度
     */
    public static double radiansToDegrees(double radian) {
        return radian * 180.0d / Math.PI;
    }

    /**
     * 角度转弧度
     */
    public static double degreesToRadians(double degrees) {
        return degrees * Math.PI / 180.0d;
    }

    /**
     * @param centerPoint 中点点位
     * @param point       目标点点位
     * @param degree      旋转角度
     * @return 目标点应该旋转到的位置
     */
    public static Point rotatePoint(Point centerPoint, Point point, float degree) {
        //以centerPoint为中心点，目标点point旋转degree角度后的位置

        // 先将原点平移到旋转的中点
        point.x = point.x - centerPoint.x;
        point.y = point.y - centerPoint.y;

        Point rotatedPoint = new Point();

        // 考虑四个象限的情况，已知半径 rads 求出弧度 angle
        double angle = 0;
        // Distance from the center; the branches below turn the offset into an angle in [0, 2π)
        // from the positive x axis, with y pointing down.
        double rads = Math.sqrt(point.x * point.x + point.y * point.y);
        if (point.x == 0 && point.y == 0) {
            // A point on the center returns centerPoint itself rather than a new Point.
            return centerPoint;
        } else if (point.x >= 0 && point.y >= 0) { //第一象限

            //根据半径和坐标求出弧度角

            angle = Math.asin(point.y / rads);
        } else if (point.x < 0 && point.y >= 0) { //第二象限
            angle = Math.PI / 2 + Math.asin(Math.abs(point.x) / rads);
        } else if (point.x < 0 && point.y < 0) { //第三象限
            angle = Math.PI + Math.asin(Math.abs(point.y) / rads);
        } else if (point.x >= 0 && point.y < 0) { //第四象限
            angle = Math.PI * 3 / 2 + Math.asin(point.x / rads);
        }

        // Positive degrees rotate clockwise on screen, e.g. center (0,0) and point (10,0) at 90
        // degrees: angle 0 becomes π/2, which gives (0,10).
        angle = degreesToRadians(radiansToDegrees(angle) + degree);
        //先旋转再平移
        rotatedPoint.x = (int) Math.round(rads * Math.cos(angle));
        rotatedPoint.y = (int) Math.round(rads * Math.sin(angle));

        // 然后再将原点平移回去
        rotatedPoint.x = rotatedPoint.x + centerPoint.x;
        rotatedPoint.y = rotatedPoint.y + centerPoint.y;

        return rotatedPoint;
    }


    /**
     * 初始化封图信息，更新封图
     *
     * @param formerLeft   原点坐标X
     * @param formerTop    原点坐标Y
     * @param formerRight  封图宽度
     * @param formerBottom 封图高度
     * @param degree       旋转角度
     */
    public void updateHandlePoints(int formerLeft, int formerTop, int formerRight, int formerBottom, float degree) {

        // Callers pass the image as a rectangle at (0,0) with its scaled size, so formerRight and
        // formerBottom are the width and height.
        Point topLeftPoint = new Point(formerLeft, formerTop);
        Point topRightPoint = new Point(formerRight, formerTop);
        Point bottomRightPoint = new Point(formerRight, formerBottom);
        Point bottomLeftPoint = new Point(formerLeft, formerBottom);

        Point center = new Point((formerLeft + formerRight) / 2, (formerTop + formerBottom) / 2);


        //把四个点绕着封图中心点旋转degree角度后的坐标
        topLeftHandle = rotatePoint(center, topLeftPoint, degree);
        topRightHandle = rotatePoint(center, topRightPoint, degree);
        bottomRightHandle = rotatePoint(center, bottomRightPoint, degree);
        bottomLeftHandle = rotatePoint(center, bottomLeftPoint, degree);

        //矩形的四个点加入到数组中，排序算出宽高
        ArrayList<Integer> xList = new ArrayList<>();
        ArrayList<Integer> yList = new ArrayList<>();

        //同步旋转之后的view大小不同了，需要以新旋转的封图中心作为封图宽高的中点
        xList.add(topLeftHandle.x);
        xList.add(topRightHandle.x);
        xList.add(bottomRightHandle.x);
        xList.add(bottomLeftHandle.x);

        Collections.sort(xList);

        yList.add(topLeftHandle.y);
        yList.add(topRightHandle.y);
        yList.add(bottomRightHandle.y);
        yList.add(bottomLeftHandle.y);
        Collections.sort(yList);

        //封图的宽高（真实封图的大小）
        int w = xList.get(3) - xList.get(0);
        int h = yList.get(3) - yList.get(0);

        //两条对角线的交点即旋转之后的中心点
        Point center1 = lineIntersection(bottomLeftHandle, topRightHandle, topLeftHandle, bottomRightHandle);

        //偏移量等于封图宽高的一半减去旋转之后的中心点，
        offsetX = w / 2 - center1.x;
        offsetY = h / 2 - center1.y;

        //重置四个控制点的位置，留出'删除'，'缩放'图标的位置
        topLeftHandle.x = topLeftHandle.x + offsetX + iconHalfWidth;
        topRightHandle.x = topRightHandle.x + offsetX + iconHalfWidth;
        bottomRightHandle.x = bottomRightHandle.x + offsetX + iconHalfWidth;
        bottomLeftHandle.x = bottomLeftHandle.x + offsetX + iconHalfWidth;

        topLeftHandle.y = topLeftHandle.y + offsetY + iconHalfHeight;
        topRightHandle.y = topRightHandle.y + offsetY + iconHalfHeight;
        bottomRightHandle.y = bottomRightHandle.y + offsetY + iconHalfHeight;
        bottomLeftHandle.y = bottomLeftHandle.y + offsetY + iconHalfHeight;

        //封图宽高不包含删除和缩放图标
        stickerWidth = w;
        stickerHeight = h;
        // The handles share objects with the corner fields, so moving a corner moves its icon too.
        deleteHandle = topLeftHandle;//删除点
        scaleHandle = bottomRightHandle;//缩放点，也就是最右下角的点


    }

    public void loadDefaultBitmaps() {

        //bitmap 加载资源图片，显示图片
        centerBitmap = BitmapFactory.decodeResource(getResources(), default_bitmap_res);
        //删除图标
        deleteIcon = BitmapFactory.decodeResource(getResources(), delete_icon_res);
        //缩放拖动图标
        scaleIcon = BitmapFactory.decodeResource(getResources(), scale_icon_res);
        // These must be set before updateWatermark, because updateHandlePoints and updateLayout
        // read them.
        iconHalfWidth = deleteIcon.getWidth() / 2;
        iconHalfHeight = deleteIcon.getHeight() / 2;
        //封图出现的初始位置
        updateWatermark(centerBitmap, new Point(200, 200), 0, 0.5f);
    }

    /**
     * @param line1Start 线1起点
     * @param line1End   线1终点
     * @param line2Start 线2起点
     * @param line2End   线2终点
     * @return 两线交点
     */
    public Point lineIntersection(Point line1Start, Point line1End, Point line2Start, Point line2End) {
        //交点坐标
        Point point = new Point(0, 0);

        double k1 = (line1Start.x - line2Start.x) * (line1End.y - line1Start.y) - (line1Start.y - line2Start.y) * (line1End.x - line1Start.x);
        double k2 = (line2End.x - line2Start.x) * (line1End.y - line1Start.y) - (line2End.y - line2Start.y) * (line1End.x - line1Start.x);
        point.x = (int) ((line2End.x - line2Start.x) * k1 / k2 + line2Start.x);
        point.y = (int) ((line2End.y - line2Start.y) * k1 / k2 + line2Start.y);

        return point;
    }

    /**
     * 设置封图中心bitmap
     */
    public void setCenterBitmap(Bitmap bitmap) {

        //bitmap 加载资源图片，显示图片
        centerBitmap = bitmap;
        //删除图标
        deleteIcon = BitmapFactory.decodeResource(getResources(), delete_icon_res);
        //缩放拖动图标
        scaleIcon = BitmapFactory.decodeResource(getResources(), scale_icon_res);
        iconHalfWidth = deleteIcon.getWidth() / 2;
        iconHalfHeight = deleteIcon.getHeight() / 2;
        //封图出现的初始位置
        DisplayMetrics dm1 = getResources().getDisplayMetrics();
        int screenWidth = dm1.widthPixels;
        int screenHeight = dm1.heightPixels;
        int x = screenWidth / 2;
        int y = screenHeight * 1 / 3;
        updateWatermark(centerBitmap, new Point(x, y), 0, 1f);
    }

    public boolean isStickEditMode() {
        return stickEditMode;
    }

    /**
     * 判断触点位置
     *
     * @return 1:删除图标，2:缩放图标，0:其他区域
     */
    public int hitTestHandle(int x, int y) {
        int mode = MODE_NONE;
        int deleteHitX = deleteHandle.x;
        int deleteHitY = deleteHandle.y;
        int scaleHitX = scaleHandle.x;
        int scaleHitY = scaleHandle.y;

        // Squared distances are compared with the squared radius, avoiding square roots; the
        // view-local x and y match the handle coordinates, which already include the offset and
        // margin.
        int length1 = (y - scaleHitY) * (y - scaleHitY) + (x - scaleHitX) * (x - scaleHitX);
        int length2 = (y - deleteHitY) * (y - deleteHitY) + (x - deleteHitX) * (x - deleteHitX);

        // The delete icon is tested first, so where both circles overlap the tap counts as delete.
        if (length2 < iconHalfWidth * iconHalfWidth) {
            //删除
            mode = MODE_MOVE;
        } else if (length1 < iconHalfWidth * iconHalfWidth) {
            //旋转
            mode = MODE_ROTATE;
        }
        return mode;
    }

    /**
     * 更新封图的图片、中心点、旋转角度和缩放比例
     *
     * @param bm         图片
     * @param point      封图中心点坐标
     * @param degree     旋转角度
     * @param zoomFactor 缩放比例
     */
    public void updateWatermark(Bitmap bm, Point point, float degree, float zoomFactor) {
        //更新旋转缩放矩阵

        this.centerBitmap = bm;
        this.centerPoint = point;
        this.rotation = degree;
        this.scale = zoomFactor;
        //初始化封图信息
        updateHandlePoints(0, 0, (int) (bm.getWidth() * this.scale), (int) (this.centerBitmap.getHeight() * this.scale), degree);

        //重新创建缩放和旋转的matrix
        matrix = new Matrix();
        //设置缩放比例
        matrix.setScale(zoomFactor, zoomFactor);
        //绕着缩放后图片的中心旋转
        matrix.postRotate(rotation % 360, (this.centerBitmap.getWidth() * zoomFactor) / 2,
                (this.centerBitmap.getHeight() * zoomFactor) / 2);


        //画布是封图后的宽高， matrix对center bitmap进行偏移，正好偏移之后的图片中心点刚好等于view的中心点
        matrix.postTranslate(offsetX + iconHalfWidth, offsetY + iconHalfHeight);

        //更新layout会让view大小随缩放或者旋转大小改变
        int w = stickerWidth;
        int h = stickerHeight;
        Point cPoint = centerPoint;
        int x = cPoint.x;
        int y = cPoint.y;


        //以中心点为封图中间布局
        updateLayout(w, h, x - w / 2, y - h / 2);
    }

    //根据封图大小和位置更新布局
    public void updateLayout(int newWidth, int newHeight, int left, int top) {


        //在封图四周留出图标的半宽半高
        int width = newWidth + iconHalfWidth * 2;
        int height = newHeight + iconHalfHeight * 2;
        int newLeft = left - iconHalfWidth;
        int newTop = top - iconHalfHeight;

        layoutWidth = width;
        layoutHeight = height;
        layoutLeft = newLeft;
        layoutTop = newTop;

        // Calls layout directly, so the view's bounds change immediately without a layout request
        // to the parent.
        layout(newLeft, newTop, newLeft + width, newTop + height);
    }

    /**
     * 获取两点之间的距离
     *
     * @param x1 点1的X坐标
     * @param y1 点1的y坐标
     * @param x2 点2的X坐标
     * @param y2 点2的y坐标
     * @return 两点之间的距离
     */
    public final float distance(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt((x * x + y * y));
    }

    //缩放后的图片宽高，缩放比例乘以原始的宽高
    public int getBitmapHeight() {
        return (int) (centerBitmap.getHeight() * scale);
    }

    public int getBitmapWidth() {

        return (int) (centerBitmap.getWidth() * scale);
    }


    public Bitmap getCenterBitmap() {
        return centerBitmap;
    }

    public boolean getStickEditMode() {
        return stickEditMode;
    }

    /**
     * 获取封图当前中心点
     */
    public PointF getWatermarkPoint() {
        return new PointF(centerPoint.x, centerPoint.y);
    }

    /**
     * 获取旋转角度
     */
    public float getWatermarkRotation() {
        // Converts the stored angle, e.g. rotation 30 gives 330, −30 gives 30 and 0 gives 0;
        // values beyond 360 are not reduced first.
        float angle = 0;
        if (rotation > 0) {
            angle = 360 - rotation;
        } else {
            angle = -rotation;
        }
        return angle;
    }

    /**
     * 获取缩放比例
     */
    public float getWatermarkScale() {
        return scale;
    }

    /**
     * 绘制封图，编辑模式下绘制边框和删除、缩放图标
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //按照缩放、旋转和偏移之后的matrix绘制图片
        canvas.drawBitmap(centerBitmap, matrix, paint);

        if (stickEditMode) {
            //画边框
            canvas.drawLine(topLeftHandle.x, topLeftHandle.y,
                    topRightHandle.x, topRightHandle.y, paint);
            canvas.drawLine(topRightHandle.x, topRightHandle.y,
                    bottomRightHandle.x, bottomRightHandle.y, paint);
            canvas.drawLine(bottomRightHandle.x, bottomRightHandle.y,
                    bottomLeftHandle.x, bottomLeftHandle.y, paint);

            canvas.drawLine(bottomLeftHandle.x, bottomLeftHandle.y,
                    topLeftHandle.x, topLeftHandle.y, paint);

            //画拖动点和删除点
            canvas.drawBitmap(deleteIcon, deleteHandle.x - iconHalfWidth,
                    deleteHandle.y - iconHalfHeight, paint);
            canvas.drawBitmap(scaleIcon, scaleHandle.x - iconHalfWidth,
                    scaleHandle.y - iconHalfHeight, paint);
        }
        // Re-applies layout from the current center and size on every draw, so the view's bounds
        // follow centerPoint.
        int w = stickerWidth;
        int h = stickerHeight;
        Point cPoint = centerPoint;
        int x = cPoint.x;
        int y = cPoint.y;
        updateLayout(w, h, x - w / 2, y - h / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                //down到up的位移点坐标
                downPoint.set(event.getX() + layoutLeft, event.getY() + layoutTop);
                //1:删除图标，2:缩放图标，0:其他区域

                if (hitTestHandle((int) event.getX(), (int) event.getY()) == 2) {
                    touchMode = MODE_ROTATE_HANDLE;
                } else if (stickEditMode && hitTestHandle((int) event.getX(), (int) event.getY()) == 1) {
                    if (onStickerListener != null) {
                        onStickerListener.onStickerClick(stickNum, 1, this);
                    }
                } else {
                    touchMode = MODE_MOVE;
                    // Touching the body both starts a move and flips edit mode, so a tap shows or
                    // hides the outline and icons.
                    this.setStickEditMode(!stickEditMode);
                    invalidate();
                }
            }
            break;
            // A second finger ends the current gesture rather than starting a new one.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = MODE_NONE;//重置触摸模式
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_ROTATE_HANDLE) {
                    //缩放旋转点移动后的目标坐标
                    lastPoint.set(event.getX() + layoutLeft, event.getY() + layoutTop);
                    //原始图片宽高的平方
                    int x1 = centerBitmap.getWidth() * centerBitmap.getWidth();
                    int y1 = centerBitmap.getHeight() * centerBitmap.getHeight();
                    //原始图片对角线的一半
                    float l1 = (float) Math.sqrt((x1 + y1) / 4f);
                    float d = l1;

                    //移动后的点位与中心点的距离
                    float s = (float) Math.sqrt(((lastPoint.x - centerPoint.x) * (lastPoint.x - centerPoint.x) + (lastPoint.y - centerPoint.y) * (lastPoint.y - centerPoint.y)));
                    //缩放的比例
                    float zoomFactor = s / d;
                    //psA-上一个点位与中点的距离
                    double a = distance(downPoint.x, downPoint.y, centerPoint.x, centerPoint.y);
                    //psB-上一个点位与移动后点位的距离
                    double b = distance(lastPoint.x, lastPoint.y, downPoint.x, downPoint.y);
                    //psC-移动后点位与中点距离
                    double c = distance(lastPoint.x, lastPoint.y, centerPoint.x, centerPoint.y);
                    //psb的平方 = a的平方 + c的平方 - 2ac*cosB, cosB = (a^2 + c^2 - b^2)/2ac;
                    double cosB = (a * a + c * c - b * b) / (2 * c * a);
                    //避免误差导致cosB超过1
                    if (cosB > 1) {
                        cosB = 1;
                    }
                    float angleB = (float) (Math.acos(cosB) / Math.PI * 180);

                    float x1_x = downPoint.x - centerPoint.x;
                    float x2_x = lastPoint.x - centerPoint.x;
                    float y1_y = downPoint.y - centerPoint.y;
                    float y2_y = lastPoint.y - centerPoint.y;

                    //根据两点相对中心点的位置判断旋转方向
                    if ((x1_x == 0 ? (x2_x > 0 && y1_y >= 0 && y2_y >= 0) || (x2_x < 0 && y1_y < 0 && y2_y < 0) :
                            (x2_x == 0 ? (x1_x < 0 && y1_y >= 0 && y2_y >= 0) || (x1_x > 0 && y1_y < 0 && y2_y < 0) :
                                    (x1_x != 0 && x2_x != 0 && (y1_y / x1_x) < (y2_y / x2_x) ? (x1_x < 0 && x2_x > 0 && y1_y >= 0 && y2_y >= 0) || (x2_x < 0 && x1_x > 0 && y1_y < 0 && y2_y < 0) :
                                            !(x2_x < 0 && x1_x > 0 && y1_y >= 0 && y2_y >= 0) && !(x2_x > 0 && x1_x < 0 && y1_y < 0 && y2_y < 0))))) {
                        angleB = -1 * angleB;
                    }
                    // Advancing the reference point makes each event add only the rotation since
                    // the previous event.
                    downPoint.x = lastPoint.x;
                    downPoint.y = lastPoint.y;
                    //缩放的太小需要判断界限值0.1 ~ 5
                    if (zoomFactor < 0.1f) {
                        // Values below 0.1 are raised to 0.1. Values at or above MAX_SCALE are
                        // capped at 5.
                        zoomFactor = 0.1f;
                    } else if (zoomFactor >= MAX_SCALE) {
                        zoomFactor = MAX_SCALE;
                    }
                    // 缩放比例、 图片中点坐标、角度
                    updateWatermark(centerBitmap, centerPoint, rotation + angleB, zoomFactor);
                }
                if (touchMode == MODE_MOVE) {
                    lastPoint.set(event.getX() + layoutLeft, event.getY() + layoutTop);
                    // The center shifts by the finger's step in parent coordinates, e.g. moving
                    // from (300,300) to (310,295) moves it by (10,−5).
                    centerPoint.x = (int) (lastPoint.x - downPoint.x + centerPoint.x);
                    centerPoint.y = (int) (lastPoint.y - downPoint.y + centerPoint.y);
                    downPoint.x = lastPoint.x;
                    downPoint.y = lastPoint.y;
                    //每触摸一个点移动后中点位置
                    setCPoint(centerPoint);
                }
                break;
        }
        return true;
    }

    public void setOnStickerListener(OnStickerListener listener) {
        onStickerListener = listener;
    }

    public void setStickEditMode(boolean editMode) {
        this.stickEditMode = editMode;
    }

    public void setCPoint(Point cPoint) {
        // Stores the given Point itself; later changes to that object move the view on the next
        // layout.
        this.centerPoint = cPoint;
        int w = stickerWidth;
        int h = stickerHeight;
        int x = cPoint.x;
        int y = cPoint.y;
        //每触摸一个点移动的展示点
        updateLayout(w, h, x - w / 2, y - h / 2);
    }
}
