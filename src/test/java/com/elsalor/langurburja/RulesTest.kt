/*
 * Checks the dice rules without any roll: which faces Card turns into card images, how
 * showDiceRoll spaces the card row, and how diceResource and cardResource treat faces at and
 * beyond their range.
 */
package com.elsalor.langurburja

import org.junit.Assert.assertEquals
import org.junit.Test

class RulesTest : AppTest() {
    private fun images(c: Card) = listOf(c.image1, c.image2, c.image3, c.image4, c.image5, c.image6)

    @Test
    fun cardsListTheFacesRolledMoreThanOnceInAscendingOrder() {
        // A face that appears only once gives no card, so six distinct faces leave every slot at
        // 0.
        assertEquals(List(6) { 0 }, images(Card(1, 2, 3, 4, 5, 6)))
        assertEquals(listOf(3, 3, 5, 5, 5, 0), images(Card(3, 3, 5, 1, 5, 5)))
        assertEquals(listOf(2, 2, 2, 6, 6, 0), images(Card(6, 2, 4, 2, 6, 2)))
        assertEquals(List(6) { 4 }, images(Card(4, 4, 4, 4, 4, 4)))
    }

    @Test
    fun showDiceRollLeavesAGapWhereACardDiffersFromTheOneBefore() {
        val activity = start().get()
        val b = activity.binding
        // Faces 2,5,1,2,5,6 give cards 2,2,5,5,0,0; slots 3 and 5 get 35 px of left padding
        // because each differs from the card before it.
        activity.showDiceRoll(2, 5, 1, 2, 5, 6)
        assertEquals(listOf(2, 2, 5, 5, 0, 0).map { MainActivity.cardResource(it) },
            listOf(b.ivCard1, b.ivCard2, b.ivCard3, b.ivCard4, b.ivCard5, b.ivCard6).map(::res))
        assertEquals(listOf(0, 0, 35, 0, 35, 0), listOf(b.ivCard1, b.ivCard2, b.ivCard3, b.ivCard4, b.ivCard5, b.ivCard6).map { it.paddingLeft })
        activity.showDiceRoll(3, 3, 3, 3, 3, 3)
        // Equal cards leave no gap, and slots 3 to 6 show that padding from the previous call is
        // cleared.
        assertEquals(listOf(0, 0, 0, 0), listOf(b.ivCard3, b.ivCard4, b.ivCard5, b.ivCard6).map { it.paddingLeft })
    }

    @Test
    fun resourcesAtTheirEdges() {
        assertEquals(R.drawable.dice1, MainActivity.diceResource(1))
        assertEquals(R.drawable.dice5, MainActivity.diceResource(5))
        // Both 0 and 7 map to dice6, and out-of-range cards map to card0.
        assertEquals(R.drawable.dice6, MainActivity.diceResource(0))
        assertEquals(R.drawable.dice6, MainActivity.diceResource(7))
        assertEquals(R.drawable.card1, MainActivity.cardResource(1))
        assertEquals(R.drawable.card6, MainActivity.cardResource(6))
        assertEquals(R.drawable.card0, MainActivity.cardResource(0))
        assertEquals(R.drawable.card0, MainActivity.cardResource(7))
    }
}
