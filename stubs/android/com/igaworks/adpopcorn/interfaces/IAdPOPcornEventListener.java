// Stand-in for the Adpopcorn offerwall's event listener.
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornEventListener {
  void OnClosedOfferWallPage();

  void OnCompletedCampaign();

  void OnAgreePrivacy();

  void OnDisagreePrivacy();
}
