/*
 * Supplies the splash screen settings as constants: the application name comes from the
 * splashscreen_title string resource, a fixed label colour is returned, and every other setting is
 * zero, null or false.
 */
package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen
  implements IWDSplashScreen
{
  @Override
  public int getCouleurFond()
  {
    return 0;
  }
  
  @Override
  public IWDDegrade getFondDegrade()
  {
    // A null gradient together with a zero background colour and image id leaves the background
    // without a colour, gradient or image from this class.
    return null;
  }
  
  @Override
  public int getIdImageFond()
  {
    return 0;
  }
  
  @Override
  public int getModeAffichageImageFond()
  {
    return 0;
  }
  
  @Override
  public int getIdNomApplication()
  {
    return R.string.splashscreen_title;
  }
  
  @Override
  public int getCouleurLibelle()
  {
    return 16777215;
  }
  
  @Override
  public int getIdMessageChargement()
  {
    return 0;
  }
  
  @Override
  public int getIdInfoVersion()
  {
    return 0;
  }
  
  @Override
  public int getIdLogo()
  {
    return 0;
  }
  
  @Override
  public boolean isAvecAnimationChargement()
  {
    // Returning false turns off the loading animation.
    return false;
  }
}
