package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectStyle extends StyleInitializer {
    @Override // unnamed.StyleInitializer
    public void initStatic() {
        // The drawer goes into a static slot, so it applies to every ShapeDrawer use. The one
        // radius serves both x and y.
        ShapeDrawer.roundRectDrawer = new ShapeDrawer.RoundRectDrawer() {
            @Override // unnamed.ShapeDrawer.RoundRectDrawer
            public void drawRoundRect(Canvas canvas, RectF rectF, float cornerRadius, Paint layoutPaint) {
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, layoutPaint);
            }
        };
    }
}
