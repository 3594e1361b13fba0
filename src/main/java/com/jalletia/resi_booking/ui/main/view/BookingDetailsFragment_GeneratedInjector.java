package com.jalletia.resi_booking.ui.main.view;

/** The fragment component's injection of BookingDetailsFragment (written by hand in the form Hilt generates). */
public interface BookingDetailsFragment_GeneratedInjector {
  void injectBookingDetailsFragment(BookingDetailsFragment bookingDetailsFragment);
}
