/*
 * Models one roll of six dice and works out, at construction, which faces came up more than once.
 * The constructor values are copied into private fields. Each of image1..image6 then calls
 * repeatedFaces, which returns a six-slot list, and takes one slot from it. The images are never
 * recomputed. Because this is a data class, equality and copy use only value1..value6.
 */
package com.elsalor.langurburja

data class Card (val value1: Int, val value2: Int, val value3: Int, val value4: Int, val value5: Int, val value6: Int) {

    /**
     * These are private copies of the constructor values, and repeatedFaces reads them rather than
     * value1..value6.
     */
    private var dice1 : Int = value1
    private var dice2 : Int = value2
    private var dice3 : Int = value3
    private var dice4 : Int = value4
    private var dice5 : Int = value5
    private var dice6 : Int = value6

    /**
     * Initializers run in declaration order, so dice1..dice6 must stay above these; moved below,
     * repeatedFaces would read them as 0.
     */
    var image1 : Int = repeatedFaces()[0]
    /**
     * Each image property triggers a full recount, so repeatedFaces runs six times for every Card
     * built.
     */
    var image2 : Int = repeatedFaces()[1]
    var image3 : Int = repeatedFaces()[2]
    var image4 : Int = repeatedFaces()[3]
    var image5 : Int = repeatedFaces()[4]
    var image6 : Int = repeatedFaces()[5]


    // Lists every face value that appears more than once, then pads with zeros to six entries
    private fun repeatedFaces() : ArrayList<Int>{
        // Each diceNQ counts how many dice show face N, and a value outside 1 to 6 is counted
        // nowhere.
        var dice1Q = 0
        var dice2Q = 0
        var dice3Q = 0
        var dice4Q = 0
        var dice5Q = 0
        var dice6Q = 0

        // 1
        if(dice1 == 1){ dice1Q ++}
        if(dice2 == 1){ dice1Q ++}
        if(dice3 == 1){ dice1Q ++}
        if(dice4 == 1){ dice1Q ++}
        if(dice5 == 1){ dice1Q ++}
        if(dice6 == 1){ dice1Q ++}

        // 2
        if(dice1 == 2){ dice2Q ++}
        if(dice2 == 2){ dice2Q ++}
        if(dice3 == 2){ dice2Q ++}
        if(dice4 == 2){ dice2Q ++}
        if(dice5 == 2){ dice2Q ++}
        if(dice6 == 2){ dice2Q ++}

        // 3
        if(dice1 == 3){ dice3Q ++}
        if(dice2 == 3){ dice3Q ++}
        if(dice3 == 3){ dice3Q ++}
        if(dice4 == 3){ dice3Q ++}
        if(dice5 == 3){ dice3Q ++}
        if(dice6 == 3){ dice3Q ++}

        // 4
        if(dice1 == 4){ dice4Q ++}
        if(dice2 == 4){ dice4Q ++}
        if(dice3 == 4){ dice4Q ++}
        if(dice4 == 4){ dice4Q ++}
        if(dice5 == 4){ dice4Q ++}
        if(dice6 == 4){ dice4Q ++}

        // 5
        if(dice1 == 5){ dice5Q ++}
        if(dice2 == 5){ dice5Q ++}
        if(dice3 == 5){ dice5Q ++}
        if(dice4 == 5){ dice5Q ++}
        if(dice5 == 5){ dice5Q ++}
        if(dice6 == 5){ dice5Q ++}

        // 6
        if(dice1 == 6){ dice6Q ++}
        if(dice2 == 6){ dice6Q ++}
        if(dice3 == 6){ dice6Q ++}
        if(dice4 == 6){ dice6Q ++}
        if(dice5 == 6){ dice6Q ++}
        if(dice6 == 6){ dice6Q ++}

        val sortList = ArrayList<Int>()

       // Only faces counted more than once are kept, each written as many times as it occurred, in
       // ascending face order.
       if(dice1Q > 1){for(x in 1..dice1Q)  {sortList.add(1)}}
       if(dice2Q > 1){for(x in 1..dice2Q)  {sortList.add(2)}}
       if(dice3Q > 1){for(x in 1..dice3Q)  {sortList.add(3)}}
       if(dice4Q > 1){for(x in 1..dice4Q)  {sortList.add(4)}}
       if(dice5Q > 1){for(x in 1..dice5Q)  {sortList.add(5)}}
       if(dice6Q > 1){for(x in 1..dice6Q)  {sortList.add(6)}}

        val final = 6 - sortList.size
        // When all six dice are repeats, final is 0 and the range 1..0 is empty, so nothing is
        // padded.
        for(x in 1..final) {sortList.add(0)}

        // For dice 3,5,3,1,5,5 the counts are 3 twice and 5 three times, so the result is
        // [3,3,5,5,5,0].
        return sortList
    }

}
