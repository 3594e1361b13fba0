package com.jalletia.resi_common.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt entry point of QrScannerFragment, installed in FragmentComponent (the fragment component implements it). */
@OriginatingElement(topLevelClass = QrScannerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QrScannerFragment_GeneratedInjector {
  void injectQrScannerFragment(QrScannerFragment qrScannerFragment);
}
