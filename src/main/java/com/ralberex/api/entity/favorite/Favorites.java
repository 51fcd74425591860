/*
 * Groups nine favorite categories, each its own wrapper object, behind one getter and setter per
 * category. Unlike the list inside each wrapper, these fields start null, so a new Favorites
 * returns null from every getter until the matching setter runs.
 */
package com.ralberex.api.entity.favorite;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

/**
 * Entity mapping for user favorites
 *
 */
public class Favorites implements Serializable, IMappedApiEntity {
	
	/**
	 * Package-private like the fields below, so code in this package can read or replace them
	 * without going through the accessors.
	 */
	BodyParts bodyParts;
	Articles articles;
	Hobbies hobbies;
	Magazines magazines;
	HealthyFoods healthyFoods;
	CheatFoods cheatFoods;
	Books books;
	Music music;
	Supplements supplements;

	public BodyParts getBodyParts() {
		return bodyParts;
	}

	public void setBodyParts(BodyParts bodyParts) {
		this.bodyParts = bodyParts;
	}

	public Articles getArticles() {
		return articles;
	}

	public void setArticles(Articles articles) {
		this.articles = articles;
	}

	public Hobbies getHobbies() {
		return hobbies;
	}

	public void setHobbies(Hobbies hobbies) {
		this.hobbies = hobbies;
	}

	public Magazines getMagazines() {
		return magazines;
	}

	public void setMagazines(Magazines magazines) {
		this.magazines = magazines;
	}

	public HealthyFoods getHealthyFoods() {
		return healthyFoods;
	}

	public void setHealthyFoods(HealthyFoods healthyFoods) {
		this.healthyFoods = healthyFoods;
	}

	public CheatFoods getCheatFoods() {
		return cheatFoods;
	}

	public void setCheatFoods(CheatFoods cheatFoods) {
		this.cheatFoods = cheatFoods;
	}

	public Books getBooks() {
		return books;
	}

	public void setBooks(Books books) {
		this.books = books;
	}

	public Music getMusic() {
		return music;
	}

	public void setMusic(Music music) {
		this.music = music;
	}

	public Supplements getSupplements() {
		return supplements;
	}

	public void setSupplements(Supplements supplements) {
		this.supplements = supplements;
	}
	
}
