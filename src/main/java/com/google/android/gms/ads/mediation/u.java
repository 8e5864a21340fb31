package com.google.android.gms.ads.mediation;

import java.util.Map;

/**
 * Declares six abstract members on top of those inherited from e.
 */
public abstract interface u
  extends e
{
  public abstract boolean b();
  
  public abstract boolean c();
  
  public abstract Map<String, Boolean> d();
  
  public abstract boolean f();
  
  public abstract com.google.android.gms.ads.formats.c j();
  
  public abstract boolean k();
}
