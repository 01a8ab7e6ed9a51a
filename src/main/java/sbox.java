import processing.core.PApplet;
import processing.core.PFont;

public class sbox extends PApplet {

 int[] colors = new int[16];
 int[][] array = new int [64][64];
 int[][] colorcnt = new int [16][64];
 int[][] maxcnt = new int [64][3];

 public void setup( ) {
   noLoop( );
   size( 1200, 1000 );
  colors[0] = color(0,0,255);
  colors[1] = color(0,255,0);
  colors[2] = color(255,0,0);
  colors[3] = color(0,255,255);
  colors[4] = color(255,255,0);
  colors[5] = color(255,0,255);
  colors[6] = color(128,0,255);
  colors[7] = color(0,128,255);
  colors[8] = color(128,255,0);
  colors[9] = color(0,255,128);
  colors[10] = color(128,255,128);
  colors[11] = color(128,128,255);
  colors[12] = color(255,0,128);
  colors[13] = color(255,128,0);
  colors[14] = color(255,128,128);
  colors[15] = color(128,128,128);

}

   
   
 public void draw( ) {
   final int gl = 12;  // column width of the bar chart
   noStroke ( );
   background ( 0 );
  
   for ( int group = 0; group<3; group++) {  // loop 3 groups scramble, S1, S2
     for ( int clr = 0; clr < 16; clr++ ) {
        for ( int j = 0; j < 64; j++ ) {
        colorcnt[clr][j] = 0;  // zero out colorcnt array
      }
     }

    for ( int k = 0; k < 64; k++ ) {  // first loop makes array and scramble
        for ( int m = 0; m < 64; m++ ) { 
          // k and m are 6-bit, so k^m stays in 0-63, and the result is 0-15, which indexes colors
          // and colorcnt directly.
          array [k][m] = sbox(k^m, group) ^ sbox(k, group);  // output difference for inputs k and k^m

          fill( colors[array[k][m]] );        // Nitty gritty fill color ( 0-15)
          // Each column gets exactly 64 counts, so a full bar is 256 pixels and fits in the
          // 275-pixel group spacing.
          colorcnt[array[k][m]][m] ++;        // accumulate stats on this color, this slice
          rect(50+4*m, 20+275*group+4*k, 4, 4 );
      }
    }     // end of grid loop for overall scramble

   // nest sorting little loop on columns with rects that are gl x 4
    for ( int xx = 0; xx < 64; xx++ ) {  // xx is column number
       int chrt = 0;                    // chrt stands for error bar chart
       // Each pass draws the largest remaining count and then clears it, so bars stack from
       // largest down. Ties go to the lower color index.
       for ( int yy = 0; yy < 16; yy++ ) { // color scan loop
            int high = 0;                       // Find max color
            for ( int zz = 0; zz<16; zz++ ) {  // scan for max count in slice
              if (colorcnt[zz][xx] > colorcnt[high][xx] ) {
                 high = zz;
              }
            }
            fill(colors[high]);                   
            for ( int aa = 0; aa < colorcnt[high][xx]; aa++ ) { 
              rect(350+xx*gl, 20+275*group + chrt*4, gl, 4 );
              chrt++;
            }
              // Only the first pass sees the column maximum that feeds the line graph.
              if ( yy==0 ) {
                  maxcnt[xx][group] = colorcnt[high][xx];
              }
            colorcnt[high][xx] = 0;
        }    // color scan where the max is found for each slice
     }       // for loop for chart of columns
   }

  // Draw the error bar graphic for each of 3 sections

   PFont fcrs = loadFont("CourierNew36.vlw");
   textFont(fcrs, 14);
   fill(255, 255, 255);
   text("Random", 200, 920);
   text("S1", 200, 940);
   text("S2", 200, 960);

   strokeWeight(3);
   // Legend colors match the strokes for groups 0, 1 and 2 below.
   stroke(colors[1]);
   line(270, 920, 320, 920);

   stroke(colors[4]);
   line(270, 940, 320, 940);

   stroke(colors[5]);
   line(270, 960, 320, 960);

   stroke(255, 255, 255);
   line(350, 995, 1118, 995); // base line for error bars
   line(350, 995, 350, 850);

   // Starts at 1 because input difference 0 always gives output 0 for all 64 inputs, so its peak
   // of 64 would plot at y=488. Stops at 62 because each segment reads m+1.
   for ( int m = 1; m<63; m++ ) {
      stroke(colors[1]);
      line(350+gl*m, 1000-8*maxcnt[m][0], 350+(m+1)*gl,1000-8*maxcnt[m+1][0]);
// Green
      stroke(colors[4]);
      line(350+gl*(m), 1000-8*maxcnt[m][1], 350+(m+1)*gl,1000-8*maxcnt[m+1][1]);
// Yellow
      stroke(colors[5]);
      line(350+gl*m, 1000-8*maxcnt[m][2], 350+(m+1)*gl,1000-8*maxcnt[m+1][2]);
// Purple
    }

 }

   
public int sbox(int input, int unit) {

     int sboxnums [][] = {{14,4,13,1,2,15,11,8,3,10,6,12,5,9,0,7},      // S1
        {0,15,7,4,14,2,13,1,10,6,12,11,9,5,3,8},
        {4,1,14,8,13,6,2,11,15,12,9,7,3,10,5,0},
        {15,12,8,2,4,9,1,7,5,11,3,14,10,0,6,13}};

     int sbox2nums [][] = {{15,1,8,14,6,11,3,4,9,7,2,13,12,0,5,10},    // S2
    { 3,13,4,7,15,2,8,14,12,0,1,10,6,9,11,5 },
    { 0,14,7,11,10,4,13,1,5,8,12,6,9,3,2,15 },
    {13,8,10,1,3,15,4,2,11,6,7,12,0,5,14,9}};

     int scramble [][] = {{3,1,5,10,11,14,12,8,2,6,4,15,7,0,13,9},     // Random
    {14,2,3,13,6,9,11,10,0,5,1,4,12,15,7,8},
    {5,1,9,12,15,0,3,8,10,2,6,11,4,7,14,13},
    {12,9,11,2,1,7,0,5,8,14,6,3,15,4,10,13}};

  // Bits 5 and 0 of the 6-bit input pick the row, and bits 4-1 pick the column. Input 33 (100001)
  // gives row 3, column 0.
  int sboxrow = input/32*2 + (input % 2);   // number from 0 - 3
  int sboxcolumn = (input/2) % 16;      // number from 0-15

  if (unit==1) {
        return( sboxnums [sboxrow][sboxcolumn]);
   } else if (unit==2) {
     return( sbox2nums [sboxrow][sboxcolumn]);
   } else if (unit==0) {
      return ( scramble [sboxrow][sboxcolumn]);
   } return 0; 


}




  static public void main(String args[]) {
    PApplet.main(new String[] { "sbox" });
  }
}
