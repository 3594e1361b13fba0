package com.jalletia.resi_booking.ui.main.view;

/** The fragment component's injection of NewBookingFragment (written by hand in the form Hilt generates). */
public interface NewBookingFragment_GeneratedInjector {
  void injectNewBookingFragment(NewBookingFragment newBookingFragment);
}
