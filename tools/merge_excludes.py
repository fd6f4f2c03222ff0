#!/usr/bin/env python3
"""git merge driver for build-excludes.txt: a line stays only if neither side took it out; lines that either
side added are kept, headings and comments too, after the line that comes before them on that side; a line that
only the other side moved under another heading goes where it put it.
.gitattributes names it; enable once per clone: git config merge.excludes.driver 'python3 tools/merge_excludes.py %O %A %B'"""
import sys
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)

def headings(lines):
    h, at = None, {}
    for l in lines:
        if l.startswith('# =='): h = l
        elif l.strip() and not l.startswith('#'): at[l] = h
    return at

hb, ho, ht = headings(base), headings(ours), headings(theirs)
moved = {l for l in ht if l in hb and l in ho and ho[l] == hb[l] and ht[l] != hb[l]}
out = [l for l in ours if (l in t or l not in b or not l.strip() or l.startswith('#')) and l not in moved]
prev = None
for l in theirs:
    if l.strip() and ((l not in b and l not in o) or l in moved):
        at = out.index(prev) + 1 if prev in out else len(out)
        if l.startswith('# ==') and at > 0 and out[at - 1].strip():
            out.insert(at, ''); at += 1
        out.insert(at, l)
    if l.strip() and l in out: prev = l
open(sys.argv[2], 'w').write('\n'.join(out) + '\n')
