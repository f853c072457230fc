package app.circularreveal.anim;

/** A view whose circular reveal keeps a drawing cache while the reveal animation runs. */
public interface CircularRevealWidget {

    void buildRevealCache();

    void destroyRevealCache();
}
