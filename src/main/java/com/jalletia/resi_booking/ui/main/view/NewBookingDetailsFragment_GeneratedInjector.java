package com.jalletia.resi_booking.ui.main.view;

/** The fragment component's injection of NewBookingDetailsFragment (written by hand in the form Hilt generates). */
public interface NewBookingDetailsFragment_GeneratedInjector {
  void injectNewBookingDetailsFragment(NewBookingDetailsFragment newBookingDetailsFragment);
}
