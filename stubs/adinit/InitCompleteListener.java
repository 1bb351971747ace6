// Stand-in for the Google Mobile Ads SDK (not served here): initialization completion listener.
package adinit;

public interface InitCompleteListener {
    void onInitComplete(InitStatus status);
}
