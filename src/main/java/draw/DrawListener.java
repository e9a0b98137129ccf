package draw;

/** Told when a stroke starts and ends on a drawing image (DrawImageView). */
public class DrawListener {
    public void onDrawStart() {
    }

    public void onDrawEnd() {
    }
}
